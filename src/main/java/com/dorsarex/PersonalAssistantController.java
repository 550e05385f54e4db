/*
 * Drives a chat-style assistant conversation, turning server responses and user replies into
 * PAModel rows that are pushed to a PAResponseListener. setServerResponse shows a greeting on its
 * first call, substitutes a fallback for a null response, and swaps the text of a "Completed"
 * message for a random outro; image rows are preceded by a loader row and delivered only after
 * Glide has downloaded the image. setUserReply echoes the chosen button, posts a loader and sends
 * a request built from the last stored response, and the Retrofit callback feeds the answer back
 * into setServerResponse, closing the loop. The two pieces of shared state are responsePA, which
 * must be set before any user reply, and isLoaderShowing, which makes the next row ask for the
 * loader row to be replaced. Greeting and outro phrases are picked at random from those whose hour
 * window contains the current hour.
 */
package com.dorsarex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorsarex.bindmodel.ActPersonalAssistantDataBind;
import com.dorsarex.bindmodel.ActPersonalAssistantItemRowBinding;
import com.dorsarex.database.Tbl_SettingProfile;
import com.dorsarex.modeldb.Model_SettingProfile_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.requestModel.ModelRequestPA;
import com.brariMex.responseModel.ModelResponsePA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalAssistantController {
    private static final String LOG_TAG = "PA Controller";
    /**
     * Server message value that marks the last step of a conversation; setServerResponse replaces
     * its text with an outro.
     */
    private static final String END_MSG_TAG = "Completed";
    private static final long SHORT_PAUSE_TIME = 100;
    private static final long LONG_PAUSE_TIME = 1000;
    /**
     * Width and height in pixels requested from Glide when downloading an image row.
     */
    private static final int MIN_IMAGE_SIZE = 720;

    /**
     * Latest web-service call, kept so onDestroy can cancel it.
     */
    private Call<ModelResponsePA> serviceCall;
    private Context mContext;
    private String userId;
    /**
     * isLoaderShowing is true while a loader row (rowType 3) is on screen, so the next row sets
     * removeLastLoaderEntry; includeGreetingResponse starts true and is cleared on the first
     * setServerResponse, so the greeting appears once per controller.
     */
    private boolean isLoaderShowing, includeGreetingResponse = true;
    /**
     * Button colour used when a button's log type is 0 or below.
     */
    private int defaultButtonColorResolved;
    /**
     * Last response handled by setServerResponse; setUserReply and createRequestModel read its
     * buttons and ids, so it must be set before any reply is sent.
     */
    private ModelResponsePA responsePA;
    private PAResponseListener listener;
    private PAModel paModel;
    private IntroductionsValues introductionsValues;
    private OutrosValues outrosValues;


    /**
     * Reads the stored user id (default "0") and the first name from the first profile row, which
     * fills the greeting and outro phrases, so the profile table is expected to hold at least one
     * row.
     */
    public PersonalAssistantController(Context context, PAResponseListener listener) {
        mContext = context;
        this.listener = listener;
        defaultButtonColorResolved = ContextCompat.getColor(context, R.color.blue);
        userId = (String) CM.getSp(mContext, "SP_USER_ID", "0");
        List<Model_SettingProfile_DB> list = new Tbl_SettingProfile(context).SelectAll();
        String userName = list.get(0).FirstName;
        // Building the introductions also writes false to the first-time preference, so
        // controllers created later get the regular phrase set.
        introductionsValues = new IntroductionsValues(userName);
        outrosValues = new OutrosValues(userName);
    }

    public void onDestroy() {
        // The call is cancelled only once it has been enqueued; a controller that never sent a
        // request has nothing to cancel.
        if (serviceCall != null) {
            if (serviceCall.isExecuted())
                serviceCall.cancel();
        }

    }

    /**
     * On the first call a greeting row is sent ahead of the response itself. Text rows go to the
     * listener at once, while image rows (rowType 1) first post a loader unless one is already
     * showing, and the real row arrives later through saveImageAndNotify.
     */
    public void setServerResponse(ModelResponsePA responsePA) {
        if (includeGreetingResponse) {
            includeGreetingResponse = false;
            if (responsePA != null) {
                // The greeting borrows only the log type of the real response, and the real
                // response is still processed below.
                paModel = createUIModelFromServerResponseModel(createGreetingResponse(responsePA));
                this.listener.onResponse(paModel);
            } else {
                // A null first response gets no separate greeting row, because the fallback
                // already carries an introduction phrase.
                responsePA = createShowMeSomethingInterestingResponse(responsePA);
            }
        }
        // Handles null on later calls; on the first call the branch above has already replaced it.
        if (responsePA == null) {
            responsePA = createShowMeSomethingInterestingResponse(responsePA);
        }
        if (responsePA.getMessage().equals(END_MSG_TAG)) {
            responsePA = setEpilogueResponse(responsePA);
            // With the image cleared, createUIModelFromServerResponseModel picks a text row, so
            // the outro is shown as text.
            responsePA.getResult().setImageUrl("");
        }
        this.paModel = createUIModelFromServerResponseModel(responsePA);
        // A loader left by setUserReply is flagged for replacement by this row.
        if (isLoaderShowing) {
            paModel.removeLastLoaderEntry = true;
        }
        if (paModel.rowBinding.rowType == 1) {
            // isLoaderShowing stays true until the download callback clears it.
            if (!isLoaderShowing) {
                PAModel loaderUiModel = createLoaderModel(responsePA);
                listener.onResponse(loaderUiModel);
                isLoaderShowing = true;
            }
            saveImageAndNotify(paModel);
        } else {
            listener.onResponse(paModel);
        }
        // Stored after notifying, including the substituted fallback or outro version, so the next
        // setUserReply builds its request from it.
        this.responsePA = responsePA;
    }

    /**
     * Echoes the reply as a row, shows a loader, then sends the request; the answer comes back
     * asynchronously through setPAList into setServerResponse. Calling it before any
     * setServerResponse fails, because responsePA is read at once.
     */
    public void setUserReply(String userReply) {
        if (shouldCreateClickedButtonModel(userReply, responsePA)) {
            PAModel userReplyModel = createButtonModel(userReply, responsePA);
            listener.onResponse(userReplyModel);
        }
        this.paModel = createLoaderModel(responsePA);
        listener.onResponse(paModel);
        // Set after the loader is posted, so the next server row or image callback asks for this
        // loader to be replaced.
        isLoaderShowing = true;
        ModelRequestPA requestModel = createRequestModel(userReply);
        setPAList(requestModel);
    }

    private Drawable getRoundedCornerButtonBackgroundByLogType(int logType) {
        // Log type 0 or below uses the default blue; positive types use the colour CM gives for
        // that type.
        if (logType <= 0)
            return getRoundedCornerButtonBackgroundDefault(defaultButtonColorResolved);
        return getRoundedCornerButtonBackgroundDefault(CM.getColorByLogType(logType, mContext));
    }

    private Drawable getRoundedCornerButtonBackgroundDefault(int backgroundColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so every
        // corner is rounded by 10 except the bottom-right, which stays square.
        drawable.setCornerRadii(new float[]{10, 10, 10, 10, 0, 0, 10, 10});
        return drawable;
    }

    /**
     * Save image first into disk. Only when image is saved show it to user.
     */
    private void saveImageAndNotify(final PAModel paModel) {
        // downloadOnly fetches the image file at 720x720 into Glide's cache without binding it to
        // a view, so the captured paModel is handed to the listener only after the image is local.
        Glide.with(mContext)
                .load(paModel.rowBinding.imgUrl)
                .downloadOnly(new SimpleTarget<File>(MIN_IMAGE_SIZE, MIN_IMAGE_SIZE) {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        // isLoaderShowing is read when the callback fires, not when the download
                        // was started.
                        if (isLoaderShowing) {
                            paModel.removeLastLoaderEntry = true;
                        }
                        listener.onResponse(paModel);
                        isLoaderShowing = false;
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure the image row is dropped and a text row holding the
                        // image-error string takes its place.
                        PAModel model = createImageLoadErrorModel();
                        if (isLoaderShowing) {
                            model.removeLastLoaderEntry = true;
                        }
                        listener.onResponse(model);
                        isLoaderShowing = false;
                    }
                });
    }

    private PAModel createImageLoadErrorModel() {
        PAModel uiModel = new PAModel();
        uiModel.mDataBind = new ActPersonalAssistantDataBind();
        uiModel.rowBinding = new ActPersonalAssistantItemRowBinding();
        uiModel.rowBinding.text = new SpannableStringBuilder(mContext.getString(R.string.pa_image_error));
        uiModel.rowBinding.rowType = 0;
        return uiModel;
    }

    private PAModel createLoaderModel(ModelResponsePA response) {
        PAModel uiModel = new PAModel();
        uiModel.mDataBind = new ActPersonalAssistantDataBind();
        uiModel.rowBinding = new ActPersonalAssistantItemRowBinding();
        uiModel.rowBinding.button_text = "";
        // Row types used in this class: 0 text, 1 image, 2 user reply echo, 3 loader.
        uiModel.rowBinding.rowType = 3;
        return uiModel;
    }

    private boolean shouldCreateClickedButtonModel(String userReply, ModelResponsePA resp) {
        // No reply row for a button that opens a screen and expects a result back.
        for (int i = 0; i < resp.getResult().getButtonList().size(); i++) {
            if (resp.getResult().getButtonList().get(i).buttonText.equals(userReply)) {
                if (resp.getResult().getButtonList().get(i).getEventNo() == EventNo.GO_TO_GIVEN_SCREEN_AND_EXPECT_RESULT_BACK)
                    return false;
                else
                    return true;
            }
        }
        return true;
    }

    /**
     * Builds the rowType 2 echo of the user's reply, styled like the button that was tapped.
     */
    private PAModel createButtonModel(String userReply, ModelResponsePA resp) {
        PAModel uiModel = new PAModel();
        uiModel.mDataBind = new ActPersonalAssistantDataBind();
        uiModel.rowBinding = new ActPersonalAssistantItemRowBinding();
        uiModel.rowBinding.button_text = userReply;
        uiModel.rowBinding.rowType = 2;
        // The loop does not stop at a match, so with duplicate texts the last matching button sets
        // colour and icon; with no match both stay unset.
        for (int i = 0; i < resp.getResult().getButtonList().size(); i++) {
            if (resp.getResult().getButtonList().get(i).buttonText.equals(userReply)) {
                uiModel.rowBinding.button_background = getRoundedCornerButtonBackgroundByLogType(resp.getResult().getButtonList().get(i).getScreenNoOrLogTypeId());
                if (resp.getResult().getButtonList().get(i).isIconDisplay == 1) {
                    // The icon is looked up with the button's screen-or-log-type id, the same id
                    // that chose the background colour.
                    uiModel.mDataBind.button1_thumb = ContextCompat.getDrawable(mContext, CM.getWhiteSmallThumbByLogType(resp.getResult().getButtonList().get(i).getScreenNoOrLogTypeId()));
                } else {
                    uiModel.mDataBind.button1_thumb = null;
                }
            }
        }
        return uiModel;
    }

    /**
     * Copies the conversation ids from the last response so the server continues the same thread.
     * Example: replying with the show-me-interesting label sends an empty reply with flag 1, while
     * any other reply sends its text with the flag the server last returned.
     */
    private ModelRequestPA createRequestModel(String userReply) {
        ModelRequestPA modelRequestPA = new ModelRequestPA();
        if (userReply.equals(mContext.getString(R.string.pa_show_me_interesting))) {
            userReply = "";
            modelRequestPA.setIsShowInteresting(1);
        } else {
            modelRequestPA.setIsShowInteresting(responsePA.getResult().getIsShowInteresting());
        }
        modelRequestPA.setUserId(String.valueOf(responsePA.getResult().getUserId()));
        modelRequestPA.setMasterId(responsePA.getResult().getMasterId());
        modelRequestPA.setLogTypeId(responsePA.getResult().getLogTypeId());
        modelRequestPA.setCaseId(responsePA.getResult().getCaseId());
        modelRequestPA.setLogId(responsePA.getResult().getLogId());
        modelRequestPA.setUserReply(userReply);
        modelRequestPA.setReplyCount(responsePA.getResult().getReplyCount());
        // Overrides the id copied from the response above, so the value from preferences is the
        // one sent.
        modelRequestPA.setUserId(userId);
        return modelRequestPA;
    }

    /**
     * Synthetic response with a random introduction, no image and no buttons, so it renders as a
     * plain text row; parseInt throws if the stored user id is not numeric.
     */
    private ModelResponsePA createGreetingResponse(ModelResponsePA responsePA) {
        ModelResponsePA r = new ModelResponsePA();
        r.getResult().setMessageText(introductionsValues.get());
        r.getResult().setImageUrl("");
        r.getResult().setCaseId(0);
        r.getResult().setLogTypeId(responsePA != null ? responsePA.getResult().logTypeId : 0);
        r.getResult().setMasterId(0);
        r.getResult().setReplyCount(0);
        r.getResult().setUserId(Integer.parseInt(userId));
        r.setMessage("");
        List<ModelResponsePA.ButtonList> buttonList = new ArrayList<>();
        r.getResult().setButtonList(buttonList);
        return r;
    }

    /**
     * Changes the given response in place: its text becomes an outro and its buttons are emptied,
     * while its ids are kept for any later request.
     */
    private ModelResponsePA setEpilogueResponse(ModelResponsePA responsePA) {
        responsePA.getResult().setMessageText(outrosValues.get());
        List<ModelResponsePA.ButtonList> buttonList = new ArrayList<>();
        responsePA.getResult().setButtonList(buttonList);
        return responsePA;
    }

    /**
     * Fallback for a null server response: an introduction text with one CALL_WEB_SERVICE button
     * whose label is the same string createRequestModel checks, so tapping it sends
     * isShowInteresting 1.
     */
    private ModelResponsePA createShowMeSomethingInterestingResponse(ModelResponsePA responsePA) {
        ModelResponsePA r = new ModelResponsePA();
        r.getResult().setMessageText(introductionsValues.get());
        r.getResult().setImageUrl("");
        r.getResult().setCaseId(0);
        r.getResult().setLogTypeId(responsePA != null ? responsePA.getResult().logTypeId : 0);
        r.getResult().setMasterId(0);
        r.getResult().setReplyCount(0);
        r.setMessage("");
        List<ModelResponsePA.ButtonList> buttonList = new ArrayList<>();
        buttonList.add(new ModelResponsePA.ButtonList(
                mContext.getString(R.string.pa_show_me_interesting),
                EventNo.CALL_WEB_SERVICE,
                0,
                0,
                0));
        r.getResult().setButtonList(buttonList);
        return r;
    }

    private ModelResponsePA createImageLoadErrorResponse(ModelResponsePA responsePA) {
        ModelResponsePA r = new ModelResponsePA();
        r.getResult().setMessageText(mContext.getString(R.string.pa_image_error));
        r.getResult().setImageUrl("");
        r.getResult().setCaseId(0);
        r.getResult().setLogTypeId(responsePA != null ? responsePA.getResult().logTypeId : 0);
        r.getResult().setMasterId(0);
        r.getResult().setReplyCount(0);
        r.getResult().setUserId(Integer.parseInt(userId));
        r.setMessage("");
        List<ModelResponsePA.ButtonList> buttonList = new ArrayList<>();
        r.getResult().setButtonList(buttonList);
        return r;
    }

    /**
     * One button fills slot 2, two fill slots 1 and 2, and three fill slots 1 to 3; any other
     * count leaves every slot unset. A non-empty imageUrl makes an image row, otherwise the
     * message becomes a text row with any #n# marker drawn as an icon.
     */
    private PAModel createUIModelFromServerResponseModel(ModelResponsePA response) {
        PAModel uiModel = new PAModel();
        uiModel.mDataBind = new ActPersonalAssistantDataBind();

        if (response.result.buttonList.size() == 1) {
            setupButton2(uiModel, response.getResult().getButtonList().get(0), response.getResult().getLogTypeId());
        }

        if (response.result.buttonList.size() == 2) {
            setupButton1(uiModel, response.getResult().getButtonList().get(0), response.getResult().getLogTypeId());
            setupButton2(uiModel, response.getResult().getButtonList().get(1), response.getResult().getLogTypeId());
        }

        if (response.result.buttonList.size() == 3) {
            setupButton1(uiModel, response.getResult().getButtonList().get(0), response.getResult().getLogTypeId());
            setupButton2(uiModel, response.getResult().getButtonList().get(1), response.getResult().getLogTypeId());
            setupButton3(uiModel, response.getResult().getButtonList().get(2), response.getResult().getLogTypeId());
        }
        uiModel.rowBinding = new ActPersonalAssistantItemRowBinding();
        if (TextUtils.isEmpty(response.result.imageUrl)) {
            uiModel.rowBinding.rowType = 0;
            uiModel.rowBinding.text = getDecoratedString(response.result.messageText);
        } else {
            uiModel.rowBinding.rowType = 1;
            uiModel.rowBinding.imgUrl = response.result.imageUrl;
        }
        return uiModel;
    }

    /**
     * Fills slot 1; background colour, stored log id and icon all come from the button's
     * getScreenNoOrLogTypeId, not from the response's log type.
     */
    private void setupButton1(PAModel uiModel, ModelResponsePA.ButtonList button, int logtypeId) {
        uiModel.mDataBind.button1_text = button.buttonText;
        uiModel.mDataBind.button1_visibility = View.VISIBLE;
        uiModel.mDataBind.button1_event_no = button.eventNo;
        uiModel.mDataBind.button1_background = getRoundedCornerButtonBackgroundByLogType(button.getScreenNoOrLogTypeId());
        uiModel.mDataBind.button1_log_id = button.getScreenNoOrLogTypeId();
        // sub_category_id is shared by all slots, so the last slot set up decides its value.
        uiModel.mDataBind.sub_category_id = button.getSubCategoryId();
        if (button.isIconDisplay == 1) {
            uiModel.mDataBind.button1_thumb = ContextCompat.getDrawable(mContext, CM.getWhiteSmallThumbByLogType(button.getScreenNoOrLogTypeId()));
        } else {
            uiModel.mDataBind.button1_thumb = null;
        }
    }

    /**
     * Same mapping as setupButton1, for slot 2.
     */
    private void setupButton2(PAModel uiModel, ModelResponsePA.ButtonList button, int logtypeId) {
        uiModel.mDataBind.button2_text = button.buttonText;
        uiModel.mDataBind.button2_visibility = View.VISIBLE;
        uiModel.mDataBind.button2_event_no = button.eventNo;
        uiModel.mDataBind.button2_background = getRoundedCornerButtonBackgroundByLogType(button.getScreenNoOrLogTypeId());
        uiModel.mDataBind.button2_log_id = button.getScreenNoOrLogTypeId();
        uiModel.mDataBind.sub_category_id = button.getSubCategoryId();
        if (button.isIconDisplay == 1) {
            uiModel.mDataBind.button2_thumb = ContextCompat.getDrawable(mContext, CM.getWhiteSmallThumbByLogType(button.getScreenNoOrLogTypeId()));
        } else {
            uiModel.mDataBind.button2_thumb = null;
        }
    }

    /**
     * Same mapping as setupButton1, for slot 3.
     */
    private void setupButton3(PAModel uiModel, ModelResponsePA.ButtonList button, int logtypeId) {
        uiModel.mDataBind.button3_text = button.buttonText;
        uiModel.mDataBind.button3_visibility = View.VISIBLE;
        uiModel.mDataBind.button3_event_no = button.eventNo;
        uiModel.mDataBind.button3_background = getRoundedCornerButtonBackgroundByLogType(button.getScreenNoOrLogTypeId());
        uiModel.mDataBind.button3_log_id = button.getScreenNoOrLogTypeId();
        uiModel.mDataBind.sub_category_id = button.getSubCategoryId();
        if (button.isIconDisplay == 1) {
            uiModel.mDataBind.button3_thumb = ContextCompat.getDrawable(mContext, CM.getWhiteSmallThumbByLogType(button.getScreenNoOrLogTypeId()));
        } else {
            uiModel.mDataBind.button3_thumb = null;
        }
    }

    /**
     * Replaces the text from the first # to the last # with the icon for the number between them.
     * Example: "Log your #3# now" has # at 9 and 11, parses "3", and spans 9 to 12, covering both
     * markers.
     */
    private SpannableStringBuilder getDecoratedString(String result) {
        final String imageTemplateIdentifier = "#";
        if (!result.contains(imageTemplateIdentifier)) {
            return new SpannableStringBuilder(result);
        }
        try {
            int logType = Integer.parseInt(result.substring(result.indexOf(imageTemplateIdentifier) + 1, result.lastIndexOf(imageTemplateIdentifier)));
            SpannableStringBuilder fromBackEndStr = new SpannableStringBuilder(result);
            fromBackEndStr.setSpan(
                    new CenteredImageSpan(mContext, getPASpannableImageByLogType(logType)),
                    result.indexOf(imageTemplateIdentifier),
                    result.lastIndexOf(imageTemplateIdentifier) + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            return fromBackEndStr;
        } catch (NumberFormatException | StringIndexOutOfBoundsException ex) {
            return new SpannableStringBuilder(result);
        }
    }

    /**
     * Image span that reports the text's font metrics, so the icon does not change the line
     * height, and shifts the icon vertically when drawn.
     */
    public class CenteredImageSpan extends ImageSpan {
        private WeakReference<Drawable> mDrawableRef;

        public CenteredImageSpan(Context context, int drawableRes) {
            super(context, drawableRes);
        }

        @Override
        public int getSize(Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable d = getCachedDrawable();
            Rect rect = d.getBounds();

            if (fm != null) {
                fm.ascent = paint.getFontMetricsInt().ascent;
                fm.descent = paint.getFontMetricsInt().descent;
                fm.top = paint.getFontMetricsInt().top;
                fm.bottom = paint.getFontMetricsInt().bottom;
            }

            // The width taken on the line is the drawable's right bound.
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            Drawable b = getCachedDrawable();
            canvas.save();
            // Starts with the drawable's bottom on the line bottom, then adds half of (intrinsic
            // height - descent + ascent). Example: height 60, descent 10, ascent -40 gives (60 -
            // 10 - 40) / 2 = 5, moving the icon 5 px down.
            int transY = bottom - b.getBounds().bottom;
            transY = transY + (b.getIntrinsicHeight() - paint.getFontMetricsInt().descent + paint.getFontMetricsInt().ascent) / 2;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

        /**
         * Holds the drawable weakly; once it has been collected, getDrawable() is called again and
         * the result is cached anew.
         */
        private Drawable getCachedDrawable() {
            WeakReference<Drawable> wr = mDrawableRef;
            Drawable d = null;
            if (wr != null) {
                d = wr.get();
            }
            if (d == null) {
                d = getDrawable();
                mDrawableRef = new WeakReference<>(d);
            }
            return d;
        }
    }

    /**
     * Maps a log type to its inline icon; any unlisted type falls back to dashboard_mood.
     */
    public int getPASpannableImageByLogType(int logType) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return R.drawable.pa_food;
            case CV.LOG_TYPE_DRINK:
                return R.drawable.pa_drink;
            case CV.LOG_TYPE_SUPPLEMENTS:
                return R.drawable.pa_supp;
            case CV.LOG_TYPE_SLEEP:
                return R.drawable.pa_sleep;
            case CV.LOG_TYPE_LIFE:
                return R.drawable.pa_life;
            case CV.LOG_TYPE_EXERCISE:
                return R.drawable.pa_exer;
            case CV.LOG_TYPE_POO:
                return R.drawable.pa_poo;
            case CV.LOG_TYPE_LOO:
                return R.drawable.pa_loo;
            case CV.LOG_TYPE_SENSATIONS:
                return R.drawable.pa_sens;
            case CV.LOG_TYPE_MOOD:
                return R.drawable.pa_mood;
            default:
                return R.drawable.dashboard_mood;

        }
    }

    private void setPAList(ModelRequestPA requestPA) {
        // The call is kept in serviceCall so onDestroy can cancel it.
        serviceCall = WebServiceClient.getService().SetPAList(requestPA);
        serviceCall.enqueue(new Callback<ModelResponsePA>() {
            @Override
            public void onResponse(Call<ModelResponsePA> call, Response<ModelResponsePA> response) {
                ModelResponsePA result = CM.getResponse(response, ModelResponsePA.class);
                if (result != null) {
                    // Both the success and the completed status codes continue the conversation; a
                    // completed one carries the "Completed" message that setServerResponse turns
                    // into an outro.
                    if (result.getStatusCode() == CV.WS_STATUSCODE_SUCCESS || result.getStatusCode() == CV.WS_STATUSCODE_COMPLETED) {
                        setServerResponse(result);
                        return;
                    }
                }

                // A null parsed body reports the network-error string; any other status reports
                // the server's own message.
                listener.onError(result != null ? result.getMessage() : mContext.getString(R.string.msg_network_error));
            }

            @Override
            public void onFailure(Call<ModelResponsePA> call, Throwable t) {
                String msg = mContext.getString(R.string.msg_network_error);
                listener.onError(msg);
            }
        });
    }

    /**
     * Button action codes carried by the server's button lists; within this class only
     * CALL_WEB_SERVICE and GO_TO_GIVEN_SCREEN_AND_EXPECT_RESULT_BACK are referenced.
     */
    public static class EventNo {
        public static final int CALL_WEB_SERVICE = 1;
        public static final int GO_TO_GIVEN_SCREEN_AND_FINISH = 2;
        public static final int GO_TO_GIVEN_SCREEN_AND_EXPECT_RESULT_BACK = 3;
        public static final int GO_TO_PLAYSTORE = 4;
        public static final int GO_TO_EMAIL_APP = 5;
        public static final int GO_TO_DETAIL_SCREEN = 6;
    }

    /**
     * One row for the listener: mDataBind holds up to three button slots, rowBinding holds the
     * row's content and type, and removeLastLoaderEntry is set when a loader row is showing, so
     * that this row can replace it.
     */
    public class PAModel {
        public ActPersonalAssistantDataBind mDataBind;
        public ActPersonalAssistantItemRowBinding rowBinding;
        public boolean removeLastLoaderEntry;
    }

    public interface PAResponseListener {
        void onResponse(PAModel uiModel);

        void onError(String msg);
    }

    /**
     * Phrases keyed by their text, each with an inclusive hour window [first, second]; get()
     * rebuilds the pool of phrases valid for the current hour and picks one at random.
     */
    private abstract class UserResponseAbs {
        protected Map<String, Pair<Integer, Integer>> map = new LinkedHashMap<>();
        private final SparseArray<String> pool = new SparseArray<>();

        String get() {
            createPool();
            // Both subclasses include a phrase for hours 0 to 24, so the pool is never empty here;
            // an empty pool would make nextInt(0) throw IllegalArgumentException.
            return pool.get(new Random().nextInt(pool.size()));
        }

        private void createPool() {
            pool.clear();
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int poolIncreasingIndex = 0;
            for (Map.Entry<String, Pair<Integer, Integer>> entry : map.entrySet()) {
                // Both bounds are inclusive, and HOUR_OF_DAY runs 0 to 23, so an upper bound of 24
                // covers the rest of the day. Example: at 12, "Good afternoon" (12 to 16)
                // qualifies but "Good morning" (5 to 11) does not.
                if (currentHour >= map.get(entry.getKey()).first
                        && currentHour <= map.get(entry.getKey()).second) {
                    // Keys run 0, 1, 2 and so on in map insertion order, so a random index below
                    // pool.size() always finds a phrase.
                    pool.append(poolIncreasingIndex, entry.getKey());
                    poolIncreasingIndex++;
                }
            }
            KcsLog.i(LOG_TAG, "Possible response pool -> " + pool.toString());
        }

        private void createPoolExperimental() {
            pool.clear();
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int poolIncreasingIndex = 0;
            for (Map.Entry<String, Pair<Integer, Integer>> entry : map.entrySet()) {
                if (currentHour > map.get(entry.getKey()).first
                        && currentHour < map.get(entry.getKey()).second) {
                    pool.append(poolIncreasingIndex, entry.getKey());
                    poolIncreasingIndex++;
                }
            }
            KcsLog.i(LOG_TAG, "Possible response pool -> " + pool.toString());
        }
    }

    /**
     * While SP_ISFIRST_TIME is true, the first construction stores false and offers only "Hi
     * <name>"; otherwise there are seven phrases, four of them valid at any hour.
     */
    private class IntroductionsValues extends UserResponseAbs {
        IntroductionsValues(String userName) {
            if ((Boolean) CM.getSp(mContext, CV.SP_ISFIRST_TIME, true)) {
                CM.setSp(mContext, CV.SP_ISFIRST_TIME, false);
                map.put("Hi " + userName, new Pair<>(0, 24));
            } else {
                map.put("Hey you!", new Pair<>(0, 24));
                map.put("Good morning " + userName, new Pair<>(5, 11));
                map.put("Hello again!", new Pair<>(0, 24));
                map.put("Good afternoon " + userName, new Pair<>(12, 16));
                map.put("Good evening " + userName, new Pair<>(17, 24));
                map.put("Hi " + userName, new Pair<>(0, 24));
                map.put("Good to see you!", new Pair<>(0, 24));
            }
        }
    }

    /**
     * Example: at 13 the pool holds the three 12-to-16 phrases plus "Have an awesome day" and "See
     * you later"; at 1 it holds "Have a great night" and "See you later"; at 3 only "See you
     * later".
     */
    private class OutrosValues extends UserResponseAbs {
        OutrosValues(String userName) {
            map.put("Hope the rest of your day is going great.", new Pair<>(12, 16));
            map.put("Have an awesome day " + userName, new Pair<>(4, 17));
            map.put("Have a great night", new Pair<>(0, 2));
            map.put("See you later " + userName, new Pair<>(0, 24));
            map.put("Have a great afternoon " + userName, new Pair<>(12, 16));
            map.put("Enjoy the rest of your day", new Pair<>(12, 16));
        }
    }
}
