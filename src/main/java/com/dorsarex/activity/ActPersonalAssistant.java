/*
 * Shows a chat-style assistant conversation as a list of rows, with the rows produced by
 * PersonalAssistantController. A response stored as JSON in preferences is read once, then
 * cleared, and handed to the controller. The controller reports each new row through
 * paResponseListener, which appends it to itemRowBindings, refreshes the bound model behind the
 * three buttons, and schedules a scroll to the end. A button tap is dispatched by its event
 * number: it can continue the conversation, open a log entry screen that either finishes this
 * screen or reports back through onActivityResult, or open the store or an email app. Tapping an
 * image row places that image on a background with a logo, writes it as a JPEG to the cache and
 * offers it to a share chooser.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calviRex.MyFirebaseMessagingService;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsarex.PersonalAssistantController;
import com.dorsarex.R;
import com.dorsarex.bindmodel.ActPersonalAssistantItemRowBinding;
import com.dorsarex.databinding.ActPersonalAssistantBinding;
import com.dorsarex.databinding.RowPaTypeButtonBinding;
import com.dorsarex.databinding.RowPaTypeImageBinding;
import com.dorsarex.databinding.RowPaTypeLoaderBinding;
import com.dorsarex.databinding.RowPaTypeTextBinding;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.RoundedCornerTransformation;
import com.brariMex.responseModel.ModelResponsePA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ActPersonalAssistant extends ActParent {

    /**
     * Row type codes. Each row's rowType holds one of them, and getItemViewType returns it so the
     * adapter inflates the matching layout and the holder binds the matching binding class.
     */
    public static final int ROW_TYPE_TEXT = 0;
    public static final int ROW_TYPE_IMAGE = 1;
    public static final int ROW_TYPE_BUTTON = 2;
    public static final int ROW_TYPE_LOADER = 3;

    /**
     * Request code for every log entry screen started for a result, both sleep and generic.
     * onActivityResult reacts only to this code.
     */
    public static final int LOG_ENTRY_REQUEST_CODE = 230;
    public static final int SLEEP_LOG_ENTRY_REQUEST_CODE = 250;

    /**
     * Intent extra key read in init. The value defaults to 1 when the extra is absent.
     */
    public static final String TAG_LOG_TYPE = "log type";

    /**
     * Shared images go to one fixed file, cacheDir/images/share_image_file_name.jpeg, which each
     * share overwrites. The FileProvider's configured paths must cover this cache subdirectory, or
     * getUriForFile throws.
     */
    public static final String SHARE_IMAGE_FILE_DIR = "images";
    public static final String SHARE_IMAGE_FILE_NAME = "share_image_file_name.jpeg";
    private int logTypeId;
    private LinearLayoutManager mLayoutManager;

    private PAAdapter mAdapter;

    /**
     * Follow-up time taken from the loaded response and passed to the generic log entry screen
     * started for a result. It stays empty when no response was stored.
     */
    private String mPAFollowUpDateTime = "";

    /**
     * Conversation rows in display order. The adapter reads this list directly, so each add or
     * remove is followed by the matching notify call.
     */
    private ArrayList<ActPersonalAssistantItemRowBinding> itemRowBindings = new ArrayList<>();

    private ActPersonalAssistantBinding mBinding;
    private PersonalAssistantController mController;
    private Handler mHandler;
    /**
     * Reply text of the button that opened a log entry for a result. It is replayed to the
     * controller when that screen returns RESULT_OK.
     */
    private String userResponseClicked;
    private PersonalAssistantController.PAResponseListener paResponseListener = new PersonalAssistantController.PAResponseListener() {
        @Override
        public void onResponse(PersonalAssistantController.PAModel pModel) {

            // When the controller sets this flag, the last row is dropped before the new row is
            // added. After the removal, size() equals the removed index: with 5 rows, index 4 is
            // removed, size becomes 4, and notifyItemRemoved(4) names that same position.
            if (pModel.removeLastLoaderEntry) {
                itemRowBindings.remove(itemRowBindings.size() - 1);
                mAdapter.notifyItemRemoved(itemRowBindings.size());
            }

            // Setting the bound model refreshes the button texts along with the event numbers, log
            // ids and sub-category id that the click listener reads.
            mBinding.setDataBindModel(pModel.mDataBind);
            itemRowBindings.add(pModel.rowBinding);
            mAdapter.notifyItemInserted(itemRowBindings.size() - 1);

            // Each response posts one scroll that runs 500 ms later. onDestroy removes pending
            // runs, so none fires after the activity is gone.
            mHandler.postDelayed(runnable, 500);
        }

        @Override
        public void onError(String errMsg) {
            // Errors appear as a dialog with an OK button, and the row list is left unchanged.
            CM.showMessageForValidation(validationMsgdialog, ActPersonalAssistant.this, "", errMsg, true, CV.SHOW_OK, null);
        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Scrolls toward the end of the list, passing the current row count as the target
            // position.
            mLayoutManager.smoothScrollToPosition(mBinding.paRecyclerView, null, itemRowBindings.size());
        }
    };

    private InterstitialAd mInterstitialAd;
    /**
     * Count of closes since the last ad. It is loaded from preferences and saved back on every
     * counted close, so it carries over between visits.
     */
    int adDisplayCounter = 0;

    /**
     * Views inside the included share layout. shareBitmap puts a bitmap into the image view and
     * snapshots the surrounding container.
     */
    private ImageView imgViewForShare;
    private RelativeLayout rltvMainForIncludeView;
    private View includeView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is set before init because init and setListeners reach views through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_personal_assistant);

        init();
        setListeners();
        removeNotification();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pending scroll runs are removed first, then the controller is told to release its own
        // work.
        mHandler.removeCallbacks(runnable);
        mController.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result from a screen started with LOG_ENTRY_REQUEST_CODE continues the
        // conversation, using the reply saved when that screen was opened. Any other result leaves
        // the conversation where it was.
        if (requestCode == LOG_ENTRY_REQUEST_CODE && resultCode == RESULT_OK)
            mController.setUserReply(userResponseClicked);

    }


    private void init() {

        includeView = findViewById(R.id.includeView);

        imgViewForShare = (ImageView) includeView.findViewById(R.id.row_share_pa_imageView);
        rltvMainForIncludeView = (RelativeLayout) includeView.findViewById(R.id.row_share_pa_image_rltvMain);

        // Defaults to 1 when the intent carries no log type.
        logTypeId = getIntent().getIntExtra(TAG_LOG_TYPE, 1);


        mController = new PersonalAssistantController(this, paResponseListener);
        mHandler = new Handler();
        mBinding.paRecyclerView.setHasFixedSize(true);


        mLayoutManager = new LinearLayoutManager(this);
        mBinding.paRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new PAAdapter(this);
        mBinding.paRecyclerView.setAdapter(mAdapter);

        // The close button is enabled on every creation. The close handler disables it while it
        // hands over to the ad flow.
        mBinding.paClose.setEnabled(true);

        // Runs only after the handler, layout manager and adapter exist. If the controller calls
        // the listener during setServerResponse, those objects are ready for it.
        ModelResponsePA mResponsePa = getPAResponseFromSp();
        mController.setServerResponse(mResponsePa);

        if (mResponsePa != null) {
            // Only a non-null response carries a follow-up time. With null, the field keeps its
            // empty default.
            mPAFollowUpDateTime = mResponsePa.getResult().PAFollowUpDateTime;
        }

    }

    private void setListeners() {
        mBinding.paBtn1.setOnClickListener(onClickListener);
        mBinding.paBtn2.setOnClickListener(onClickListener);
        mBinding.paBtn3.setOnClickListener(onClickListener);
        mBinding.paClose.setOnClickListener(onClickListener);
    }

    private void removeNotification() {

        // remove notification
        MyFirebaseMessagingService.removePushNotification(this);
    }

    /**
     * Reads the stored response and clears the stored value before parsing, so each response is
     * used once. An empty store returns null, and init still passes that null to the controller.
     */
    public ModelResponsePA getPAResponseFromSp() {
        String responseStr = (String) CM.getSp(this, CV.NEW_PA_RESPONSE_SP_TAG, "");
        if (!TextUtils.isEmpty(responseStr)) {
            CM.setSp(this, CV.NEW_PA_RESPONSE_SP_TAG, "");
            Gson gson = new GsonBuilder().create();

            return gson.fromJson(responseStr, ModelResponsePA.class);
        } else
            return null;
    }

    /*   click listener starts here    */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each button passes its own event number, text and log id from the current bound
            // model, together with the sub-category id they share.
            if (v == mBinding.paBtn1) {
                handleButtonClickCase(mBinding.getDataBindModel().button1_event_no, mBinding.getDataBindModel().button1_text, mBinding.getDataBindModel().button1_log_id, mBinding.getDataBindModel().sub_category_id);
            } else if (v == mBinding.paBtn2) {
                handleButtonClickCase(mBinding.getDataBindModel().button2_event_no, mBinding.getDataBindModel().button2_text, mBinding.getDataBindModel().button2_log_id, mBinding.getDataBindModel().sub_category_id);
            } else if (v == mBinding.paBtn3) {
                handleButtonClickCase(mBinding.getDataBindModel().button3_event_no, mBinding.getDataBindModel().button3_text, mBinding.getDataBindModel().button3_log_id, mBinding.getDataBindModel().sub_category_id);
            } else if (v == mBinding.paClose) {

                // With ads enabled, each close is counted. For example, a stored count of 9
                // becomes 10, is reset to 0 and saved, the button is disabled, and
                // CM.setInterstitialAdClose gets the button instead of this screen finishing. A
                // stored 3 becomes 4, is saved, and the screen finishes.
                if ((boolean) CM.getSp(ActPersonalAssistant.this, CV.SP_IS_AD_DISPLAY, false)) {

                    adDisplayCounter = (int) CM.getSp(ActPersonalAssistant.this, CV.SP_IS_AD_DISPLAY_COUNTER, 0);
                    adDisplayCounter++;

                    CM.setSp(ActPersonalAssistant.this, CV.SP_IS_AD_DISPLAY_COUNTER, adDisplayCounter);

                    if (adDisplayCounter == 10) {
                        adDisplayCounter = 0;
                        CM.setSp(ActPersonalAssistant.this, CV.SP_IS_AD_DISPLAY_COUNTER, adDisplayCounter);
                        mBinding.paClose.setEnabled(false);
                        CM.setInterstitialAdClose(ActPersonalAssistant.this, mBinding.paClose);
                    } else {
                        CM.finishActivity(ActPersonalAssistant.this);
                    }

                } else {
                    CM.finishActivity(ActPersonalAssistant.this);
                }
            }
        }
    };

    /**
     * Event numbers map as follows: 1 replies with the button text; 2 and 6 leave for a log entry
     * or the causality screen; 3 opens a log entry and replies only when it returns OK; 4 and 5
     * open the store or email and reply at once. Any other number does nothing.
     */
    private void handleButtonClickCase(int eventNo, String userResponseStr, int log_type, int subCategoryId) {
        if (eventNo == 1) {
            mController.setUserReply(userResponseStr);
        } else if (eventNo == 2 || eventNo == 6) {
            // With event 2 or 6, a positive log type opens that log entry and -3 opens the
            // causality screen. Zero and other negatives do nothing.
            if (log_type > 0) {
                navigateToLogEntryAndFinish(log_type, subCategoryId, eventNo);
            } else if (log_type == -3) {
                navigateToCausalityScreenAndFinish();
            }
        } else if (eventNo == 3) {
            navigateToLogEntryAndExpectResultBack(userResponseStr, log_type, subCategoryId);
        } else if (eventNo == 4) {
            goToPlayStore();
            mController.setUserReply(userResponseStr);
        } else if (eventNo == 5) {
            openEmail();
            mController.setUserReply(userResponseStr);
        }
    }

    private void navigateToLogEntryAndExpectResultBack(String userResponseStr, int log_type, int subCategoryId) {

        // Saved before the screen starts, because onActivityResult needs it to send the reply
        // later.
        userResponseClicked = userResponseStr;
        if (log_type == CV.LOG_TYPE_SLEEP) {
            // This path opens the sleep screen with the date picker flag off. The finishing path
            // sets the same flag on.
            CM.setSp(ActPersonalAssistant.this, "SP_SLEEP_LOG_ENTRY_OPEN_DATEPICKER_FIRST", false);
            // A stored id opens that log for editing; with none stored the screen opens a new
            // entry.
            String mEditableLogId = (String) CM.getSp(this, CV.LOGID_FROM_NOTI_SP_TAG, "");
            // Tells the sleep screen, through preferences, that the assistant opened it.
            CM.setSp(this, CV.IS_FROM_PA_SLEEP_SP_TAG, true);
            Intent mSleepIntent = new Intent(ActPersonalAssistant.this, ActSleepGenericLogEntry.class);
            ModelSleepLogWS modelSleep = new ModelSleepLogWS();
            // The sleep screen is seeded with the JSON of a new ModelSleepLogWS in preferences,
            // not with an intent extra. A running sleep keeps its own.
            if (!(Boolean) CM.getSp(ActPersonalAssistant.this, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false)) {
                CM.setSp(ActPersonalAssistant.this, "SP_SLEEP_LOG_ENTRY_JSON", new GsonBuilder().create().toJson(modelSleep));
            }
            mSleepIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
            if (!TextUtils.isEmpty(mEditableLogId)) {
                // A stored id that is not numeric makes Integer.valueOf throw a
                // NumberFormatException here.
                mSleepIntent.putExtra("edit log id", Integer.valueOf(mEditableLogId));
            }
            mSleepIntent.putExtra("is result expected sleep", true);
            // Sleep and generic entries share one request code, so onActivityResult treats their
            // results the same way.
            startActivityForResult(mSleepIntent, LOG_ENTRY_REQUEST_CODE);
        } else {
            Intent mIntent = new Intent(this, ActGenericLogEntry.class);
            mIntent.putExtra("INTENT_LOG_TYPE", log_type);
            mIntent.putExtra("PAFollowUpDateTime", mPAFollowUpDateTime);
            mIntent.putExtra("is result expected", true);
            mIntent.putExtra("INTENT_FROM_PA", true);
            mIntent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, subCategoryId);
            // Unlike the finishing path, this one also passes the follow-up time and marks that a
            // result is expected.
            startActivityForResult(mIntent, LOG_ENTRY_REQUEST_CODE);
        }
    }

    /**
     * Starts the entry screen without waiting for a result and closes this screen, so the
     * conversation does not resume. The sleep branch turns the date picker flag on and passes no
     * edit id. The generic branch marks event 6 with INTENT_FROM_GO_TO_DETAIL.
     */
    private void navigateToLogEntryAndFinish(int log_type, int subCategoryId, int eventNo) {
        if (log_type == CV.LOG_TYPE_SLEEP) {

            CM.setSp(ActPersonalAssistant.this, "SP_SLEEP_LOG_ENTRY_OPEN_DATEPICKER_FIRST", true);
            Intent mIntent = new Intent(ActPersonalAssistant.this, ActSleepGenericLogEntry.class);
            ModelSleepLogWS modelSleep = new ModelSleepLogWS();
            if (!(Boolean) CM.getSp(ActPersonalAssistant.this, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false)) {
                CM.setSp(ActPersonalAssistant.this, "SP_SLEEP_LOG_ENTRY_JSON", new GsonBuilder().create().toJson(modelSleep));
            }
            mIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
            mIntent.putExtra("is result expected sleep", true);
            CM.startActivity(mIntent, ActPersonalAssistant.this);
            finish();
        } else {
            Intent mIntent = new Intent(this, ActGenericLogEntry.class);
            mIntent.putExtra("INTENT_LOG_TYPE", log_type);
            mIntent.putExtra("is result expected", false);
            mIntent.putExtra("INTENT_FROM_PA", true);
            mIntent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, subCategoryId);
            if (eventNo == 6) {
                mIntent.putExtra("INTENT_FROM_GO_TO_DETAIL", true);
            } else {
                mIntent.putExtra("INTENT_FROM_GO_TO_DETAIL", false);
            }
            CM.startActivity(mIntent, this);
            finish();
        }
    }

    private void navigateToCausalityScreenAndFinish() {
        Intent causalityLogEntryIntent = new Intent(this, ActCausalityHomeScreen.class);
        // The causality screen is opened with log type 0 rather than the button's value.
        causalityLogEntryIntent.putExtra("INTENT_LOG_TYPE", 0);
        CM.startActivity(causalityLogEntryIntent, this);
        finish();
    }

    private void goToPlayStore() {
        // The store URL comes from a string resource with this app's package name filled in.
        String uri = getString(R.string.pa_play_store_app_url, getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse(uri));
        startActivity(goToMarket);
    }

    private void openEmail() {
        // A mailto URI addressed to the recipient in the resource, with an empty subject and body.
        // The chooser lets the user pick the mail app.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", getString(R.string.pa_to_email), null));
        email.putExtra(Intent.EXTRA_SUBJECT, "");
        email.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(email, "Send email..."));
    }

    private void shareImage(String imageUrl) {

        // Glide fetches the full bitmap asynchronously. Composing, saving and sharing all happen
        // in onResourceReady.
        Glide.with(this).load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                 Bitmap shareBitmap = getCombineImages(resource);

                File imagePath = new File(getCacheDir(), SHARE_IMAGE_FILE_DIR);
                File newFile = new File(imagePath, SHARE_IMAGE_FILE_NAME);

                // Removes an earlier share file if there is one, otherwise creates the directory.
                // Either way, the file is written fresh below.
                if (newFile.exists()) {
                    newFile.delete();
                } else {
                    imagePath.mkdirs();
                }

                try {
                    FileOutputStream outputStream = new FileOutputStream(newFile);
                    // Written as JPEG at quality 75.
                    shareBitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
                    outputStream.close();

                    // The authority must match a FileProvider declared for this app. The content
                    // URI lets the receiving app read the cache file.
                    Uri contentUri = FileProvider.getUriForFile(ActPersonalAssistant.this, "com.dorsarex", newFile);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.setType("image/jpeg");
                    startActivity(Intent.createChooser(shareIntent, "Share"));

                } catch (IOException e) {
                    // An IO failure is only printed, and no share chooser appears.
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Draws the bitmap inside the share layout, snapshots the container through its drawing cache,
     * and returns a bitmap of the full cache size.
     */
    public Bitmap shareBitmap(Bitmap bitmap) {
        imgViewForShare.setImageBitmap(bitmap);

        rltvMainForIncludeView.setDrawingCacheEnabled(true);
        rltvMainForIncludeView.buildDrawingCache(true);

        Bitmap bmImage = rltvMainForIncludeView.getDrawingCache();

        return Bitmap.createBitmap(bmImage, 0, 0, bmImage.getWidth(), bmImage.getHeight());
    }

    /**
     * The merged bitmap is 80 px wider and 250 px taller than the image. For 600x400 it is
     * 680x650: the background is drawn unscaled at the top-left, the image at (40,50) leaves 40 px
     * on each side and 200 px below, and the logo's bottom-right corner sits 50 px in from both
     * edges.
     */
    public Bitmap getCombineImages(Bitmap mainImage) {
        Bitmap newMergedImage;
        Drawable logo = getResources().getDrawable(R.drawable.canvas_log_logo);
        Drawable background = getResources().getDrawable(R.drawable.canvas_background);

        // These casts require both drawable resources to be bitmap drawables.
        Bitmap logoBM = ((BitmapDrawable) logo).getBitmap();
        Bitmap backBM = ((BitmapDrawable) background).getBitmap();

        newMergedImage = Bitmap.createBitmap(mainImage.getWidth() + 80, mainImage.getHeight() + 250, Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(newMergedImage);
        cv.drawBitmap(backBM, 0f, 0f, null);
        cv.drawBitmap(mainImage, 40f, 50f, null);
        cv.drawBitmap(logoBM, cv.getWidth() - (logoBM.getWidth() + 50), cv.getHeight() - (logoBM.getHeight() + 50), null);

        return newMergedImage;
    }


    /**
     * One holder class serves all four row types. Only the binding that matches viewType is set,
     * the others stay null, and only image rows get this click listener.
     */
    private class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowPaTypeTextBinding textBinding;
        RowPaTypeImageBinding imageBinding;
        RowPaTypeButtonBinding buttonBinding;
        RowPaTypeLoaderBinding loaderBinding;

        public MyHolder(View itemView, int viewType) {
            super(itemView);

            switch (viewType) {
                case ROW_TYPE_TEXT: {
                    textBinding = DataBindingUtil.bind(itemView);
                    break;
                }
                case ROW_TYPE_IMAGE: {
                    imageBinding = DataBindingUtil.bind(itemView);
                    itemView.setOnClickListener(this);
                    break;
                }
                case ROW_TYPE_BUTTON: {
                    buttonBinding = DataBindingUtil.bind(itemView);
                    break;
                }
                case ROW_TYPE_LOADER: {
                    loaderBinding = DataBindingUtil.bind(itemView);
                    break;
                }
            }
        }

        @Override
        public void onClick(View v) {


            // Uses the holder's current adapter position to find its row and share that row's
            // image URL.
            int clickedPos = getAdapterPosition();
            ActPersonalAssistantItemRowBinding mCurrentModel = itemRowBindings.get(clickedPos);

            shareImage(mCurrentModel.imgUrl);

        }
    }

    /**
     * Adapter over itemRowBindings. The row's rowType picks both the inflated layout and the
     * binding that onBindViewHolder fills.
     */
    public class PAAdapter extends RecyclerView.Adapter<MyHolder> {
        Activity activity;

        PAAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;

            // Each known row type inflates its own layout without attaching it, and the parent is
            // used for layout params.
            switch (viewType) {
                case ROW_TYPE_TEXT: {

                    v = activity.getLayoutInflater().inflate(R.layout.row_pa_type_text, parent, false);
                    return new MyHolder(v, viewType);
                }
                case ROW_TYPE_IMAGE: {

                    v = activity.getLayoutInflater().inflate(R.layout.row_pa_type_image, parent, false);
                    return new MyHolder(v, viewType);

                }
                case ROW_TYPE_BUTTON: {

                    v = activity.getLayoutInflater().inflate(R.layout.row_pa_type_button, parent, false);
                    return new MyHolder(v, viewType);

                }
                case ROW_TYPE_LOADER: {

                    v = activity.getLayoutInflater().inflate(R.layout.row_pa_type_loader, parent, false);
                    return new MyHolder(v, viewType);

                }
            }
            return null;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // Branches on the same row type that created the holder, so the matching binding field
            // is the one that is non-null.
            int viewType = getItemViewType(position);
            switch (viewType) {
                case ROW_TYPE_TEXT: {
                    holder.textBinding.setData(itemRowBindings.get(position));
                    break;
                }
                case ROW_TYPE_IMAGE: {

                    // Image rows bypass the row's data binding. Glide loads imgUrl straight into
                    // the image view with corners rounded by 15 dp.
                    Glide.with(ActPersonalAssistant.this).load(itemRowBindings.get(position).imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .bitmapTransform(new RoundedCornerTransformation(ActPersonalAssistant.this, CM.dpToPx(ActPersonalAssistant.this, 15), 0))
                            .into(holder.imageBinding.paRowImage);
                    break;
                }
                case ROW_TYPE_BUTTON: {
                    holder.buttonBinding.setData(itemRowBindings.get(position));
                    break;
                }
                case ROW_TYPE_LOADER: {

                    // Loader rows start the frame animation set as the image view's background, so
                    // that layout must use an AnimationDrawable background.
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.loaderBinding.paRowLoaderImage.getBackground();
                    animationDrawable.start();

                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return itemRowBindings.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The row model's rowType must be one of the four ROW_TYPE values for the create and
            // bind switches to handle it.
            return itemRowBindings.get(position).rowType;
        }
    }

}
