/*
 * Maps layout resource ids and root-view tags to data-binding objects for the app's layouts.
 * getDataBinder switches on a layout id, requires the given root view's tag to be that layout's
 * exact "layout/<name>_0" string, and then builds the matching binding class over the view.
 * getLayoutId runs the reverse lookup from such a tag string to the layout id, and
 * convertBrIdToString turns a BR field id into its name. The class holds no fields, so each answer
 * depends only on the arguments and the view's current tag. A caller can read a root view's tag,
 * pass it to getLayoutId, and then pass the resulting id with the view to getDataBinder. Ids or
 * tags outside the tables give null or 0, while a known id with a missing or wrong tag throws.
 */
package android.databinding;

import android.view.View;

import com.dorsarex.R;
import com.dorsarex.databinding.ActCalendarBinding;
import com.dorsarex.databinding.ActCasualityDemographicBinding;
import com.dorsarex.databinding.ActCausalityAttributesBinding;
import com.dorsarex.databinding.ActCausalityCategoriesDrinkBinding;
import com.dorsarex.databinding.ActCausalityCategoriesExerciseBinding;
import com.dorsarex.databinding.ActCausalityCategoriesFoodBinding;
import com.dorsarex.databinding.ActCausalityCategoriesLifeBinding;
import com.dorsarex.databinding.ActCausalityCategoriesLooBinding;
import com.dorsarex.databinding.ActCausalityCategoriesPooBinding;
import com.dorsarex.databinding.ActCausalityCategoriesSleepBinding;
import com.dorsarex.databinding.ActCausalityCategoriesSupplementsBinding;
import com.dorsarex.databinding.ActCausalityDrinkBinding;
import com.dorsarex.databinding.ActCausalityExerciseBinding;
import com.dorsarex.databinding.ActCausalityFoodBinding;
import com.dorsarex.databinding.ActCausalityHomescreenBinding;
import com.dorsarex.databinding.ActCausalityHomescreenRowLayoutBinding;
import com.dorsarex.databinding.ActCausalityLifeBinding;
import com.dorsarex.databinding.ActCausalityLooBinding;
import com.dorsarex.databinding.ActCausalityMoodBinding;
import com.dorsarex.databinding.ActCausalityPooBinding;
import com.dorsarex.databinding.ActCausalityReportDetailBinding;
import com.dorsarex.databinding.ActCausalityReportDetailNewBinding;
import com.dorsarex.databinding.ActCausalityReportgenerationScreenBinding;
import com.dorsarex.databinding.ActCausalitySaveReportScreenBinding;
import com.dorsarex.databinding.ActCausalitySavedReportListBinding;
import com.dorsarex.databinding.ActCausalitySearchPastReportScreenBinding;
import com.dorsarex.databinding.ActCausalitySensationBinding;
import com.dorsarex.databinding.ActCausalitySleepHoursSleptBinding;
import com.dorsarex.databinding.ActCausalitySupplementsBinding;
import com.dorsarex.databinding.ActCausaltySleepBinding;
import com.dorsarex.databinding.ActChangepasswordBinding;
import com.dorsarex.databinding.ActCustomDatetimePickerBinding;
import com.dorsarex.databinding.ActDashboardBinding;
import com.dorsarex.databinding.ActDatewiselogdataBinding;
import com.dorsarex.databinding.ActDrinkDataBinding;
import com.dorsarex.databinding.ActDrinkHomescreenBinding;
import com.dorsarex.databinding.ActExcerciseHomescreenBinding;
import com.dorsarex.databinding.ActExerciseDataBinding;
import com.dorsarex.databinding.ActFoodDataBinding;
import com.dorsarex.databinding.ActFoodHomescreenBinding;
import com.dorsarex.databinding.ActForgotpasswordBinding;
import com.dorsarex.databinding.ActGenericLogEntryBinding;
import com.dorsarex.databinding.ActLifeDataBinding;
import com.dorsarex.databinding.ActLifestyleHomescreenBinding;
import com.dorsarex.databinding.ActLogEntrySleepDistruptorBinding;
import com.dorsarex.databinding.ActLogEntrySleepDreamlogBinding;
import com.dorsarex.databinding.ActLogEntrySleepTimerBinding;
import com.dorsarex.databinding.ActLogEntrySleepWakeupBinding;
import com.dorsarex.databinding.ActLooDataBinding;
import com.dorsarex.databinding.ActLooHomescreenBinding;
import com.dorsarex.databinding.ActMoodDataBinding;
import com.dorsarex.databinding.ActMoodHomescreenBinding;
import com.dorsarex.databinding.ActPastLogBinding;
import com.dorsarex.databinding.ActPersonalAssistantBinding;
import com.dorsarex.databinding.ActPooDataBinding;
import com.dorsarex.databinding.ActPooHomescreenBinding;
import com.dorsarex.databinding.ActQuestionnaireBinding;
import com.dorsarex.databinding.ActSearchFavoirtesBinding;
import com.dorsarex.databinding.ActSensationDataBinding;
import com.dorsarex.databinding.ActSensationHomescreenBinding;
import com.dorsarex.databinding.ActSettingBinding;
import com.dorsarex.databinding.ActSigninBinding;
import com.dorsarex.databinding.ActSignupBinding;
import com.dorsarex.databinding.ActSleepDataBinding;
import com.dorsarex.databinding.ActSleepHomescreenBinding;
import com.dorsarex.databinding.ActSleepLogEntryBinding;
import com.dorsarex.databinding.ActSleepdreamlistBinding;
import com.dorsarex.databinding.ActSupplementHomescreenBinding;
import com.dorsarex.databinding.ActSupplementsDataBinding;
import com.dorsarex.databinding.ActTermsAndConditionsBinding;
import com.dorsarex.databinding.ActTutorialBinding;
import com.dorsarex.databinding.ActTutorialListBinding;
import com.dorsarex.databinding.ActTutorialLoggingBinding;
import com.dorsarex.databinding.ActWelcomeLoginBinding;
import com.dorsarex.databinding.CausalityReportScreenHeaderLayoutBinding;
import com.dorsarex.databinding.CommonCausalityCategoriesBottomLayoutBinding;
import com.dorsarex.databinding.CommonCausalityCategoriesHeaderBinding;
import com.dorsarex.databinding.CommonCausalityHeaderBinding;
import com.dorsarex.databinding.CommonCausalitySearchBelowCustomLayoutBinding;
import com.dorsarex.databinding.CommonHeaderBinding;
import com.dorsarex.databinding.CommonImgWithCircleWithMultiplePropertiesBinding;
import com.dorsarex.databinding.CommonImgWithCircleWithPropertiesBinding;
import com.dorsarex.databinding.CommonLogDataTopPortionSleepBinding;
import com.dorsarex.databinding.CommonLogsDataTopPortionBinding;
import com.dorsarex.databinding.CommonRingCircleWithPropertiesMoodBinding;
import com.dorsarex.databinding.DialogCommonInputBinding;
import com.dorsarex.databinding.DialogShowItemnameBinding;
import com.dorsarex.databinding.FragDrinkLogEntryBinding;
import com.dorsarex.databinding.FragDrinkLogEntryOverallHydrationBinding;
import com.dorsarex.databinding.FragDrinkLogEntrySummaryBinding;
import com.dorsarex.databinding.FragExerciseLogEntryBinding;
import com.dorsarex.databinding.FragExerciseLogSummaryBinding;
import com.dorsarex.databinding.FragExerciseLogWorkoutEntryBinding;
import com.dorsarex.databinding.FragExerciseOverallPerformaceIntensityBinding;
import com.dorsarex.databinding.FragFoodLogEntryBinding;
import com.dorsarex.databinding.FragFoodLogHealthAndFullnessEntryBinding;
import com.dorsarex.databinding.FragFoodLogSummaryBinding;
import com.dorsarex.databinding.FragLifeLogEntryBinding;
import com.dorsarex.databinding.FragLifeLogEventEntryBinding;
import com.dorsarex.databinding.FragLifeLogSummaryBinding;
import com.dorsarex.databinding.FragLifeOverallEnjoymentBinding;
import com.dorsarex.databinding.FragLooLogEntryBinding;
import com.dorsarex.databinding.FragLooLogSummaryBinding;
import com.dorsarex.databinding.FragMoodLogEntryBinding;
import com.dorsarex.databinding.FragPooLogEntryBinding;
import com.dorsarex.databinding.FragPooLogSummaryBinding;
import com.dorsarex.databinding.FragQuestionnaireFinalBinding;
import com.dorsarex.databinding.FragSensationLogEntryBinding;
import com.dorsarex.databinding.FragSensationLogSummaryBinding;
import com.dorsarex.databinding.FragSettingDrinkBinding;
import com.dorsarex.databinding.FragSettingExerciseBinding;
import com.dorsarex.databinding.FragSettingFoodBinding;
import com.dorsarex.databinding.FragSettingLifeBinding;
import com.dorsarex.databinding.FragSettingLooBinding;
import com.dorsarex.databinding.FragSettingMoodBinding;
import com.dorsarex.databinding.FragSettingNotificationBinding;
import com.dorsarex.databinding.FragSettingPooBinding;
import com.dorsarex.databinding.FragSettingProfileBinding;
import com.dorsarex.databinding.FragSettingSensationsBinding;
import com.dorsarex.databinding.FragSettingSleepBinding;
import com.dorsarex.databinding.FragSettingSupplementsBinding;
import com.dorsarex.databinding.FragSleepLogEntryBinding;
import com.dorsarex.databinding.FragSleepLogSummaryBinding;
import com.dorsarex.databinding.FragSleepLogWakeupEntryBinding;
import com.dorsarex.databinding.FragSupplementLogEntryBinding;
import com.dorsarex.databinding.FragSupplementLogSummaryBinding;
import com.dorsarex.databinding.LogEntryHeaderStage1Binding;
import com.dorsarex.databinding.LogEntryHeaderStage2Binding;
import com.dorsarex.databinding.LogEntryItemCategorySelectionRow2Binding;
import com.dorsarex.databinding.LogEntryItemCategorySelectionRowBinding;
import com.dorsarex.databinding.LogEntryItemCategorySelectionRowType2Binding;
import com.dorsarex.databinding.LogEntryItemDisplayRowBinding;
import com.dorsarex.databinding.LogEntrySensationItemCategorySelectionRowBinding;
import com.dorsarex.databinding.RowAdFooterBinding;
import com.dorsarex.databinding.RowCausalityLogCountBinding;
import com.dorsarex.databinding.RowCausalityReportDetailBinding;
import com.dorsarex.databinding.RowCauseEffectHorizontalItemBinding;
import com.dorsarex.databinding.RowCauseEffectReportBinding;
import com.dorsarex.databinding.RowDashboardBinding;
import com.dorsarex.databinding.RowDashboardItemiconBinding;
import com.dorsarex.databinding.RowDrinkHomescreenBinding;
import com.dorsarex.databinding.RowExerciseHomescreenBinding;
import com.dorsarex.databinding.RowFoodHomescreenBinding;
import com.dorsarex.databinding.RowHorizontalItemCausalityReportDetailBinding;
import com.dorsarex.databinding.RowLifeLogEventEntryBinding;
import com.dorsarex.databinding.RowLifestyleHomescreenBinding;
import com.dorsarex.databinding.RowLogDataWithPropertiesBinding;
import com.dorsarex.databinding.RowLogDataWithoutPropertiesBinding;
import com.dorsarex.databinding.RowLogEntrySearchBinding;
import com.dorsarex.databinding.RowLogentryAutocompleteTextBinding;
import com.dorsarex.databinding.RowLooHomescreenBinding;
import com.dorsarex.databinding.RowMoodHomescreenBinding;
import com.dorsarex.databinding.RowMoodSettingBinding;
import com.dorsarex.databinding.RowPaTypeButtonBinding;
import com.dorsarex.databinding.RowPaTypeImageBinding;
import com.dorsarex.databinding.RowPaTypeLoaderBinding;
import com.dorsarex.databinding.RowPaTypeTextBinding;
import com.dorsarex.databinding.RowPastfoodlogItemBinding;
import com.dorsarex.databinding.RowPooHomescreenBinding;
import com.dorsarex.databinding.RowSearchCriteriaBinding;
import com.dorsarex.databinding.RowSensationHomescreenBinding;
import com.dorsarex.databinding.RowSleepHomescreenBinding;
import com.dorsarex.databinding.RowSleepdreamlistBinding;
import com.dorsarex.databinding.RowSleepdreamlistHomeBinding;
import com.dorsarex.databinding.RowSupplementHomescreenBinding;
import com.dorsarex.databinding.RowWakeupCategoryBinding;
import com.dorsarex.databinding.SeekbarWithIntervalsLabels2Binding;
import com.dorsarex.databinding.SeekbarWithIntervalsLabelsMoodBinding;
import com.dorsarex.databinding.SleepLogEntryHeaderStage1Binding;

/**
 * The class keeps no instance state; each method answers from a switch over constant ids or
 * strings, and no call depends on an earlier one. Adding a layout means editing two tables that
 * must agree: a branch in the single-view getDataBinder that checks the tag and builds the
 * binding, and a case in getLayoutId that maps the same tag string back to the id. If the
 * getLayoutId case is left out, that tag resolves to 0. If the getDataBinder branch is left out,
 * the id resolves to null, with no exception in either case.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and assigns no fields of its own; all mapping data lives in the switch
   * statements of the methods below, so creating an instance sets up no tables.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Resolves a single root view to its binding in three steps. The switch picks the branch for
   * layoutId, the branch reads view.getTag(), and the tag must equal that layout's
   * "layout/<name>_0" literal before the binding is constructed from bindingComponent and the
   * view. A layoutId with no case returns null. A known layoutId whose view has no tag throws
   * RuntimeException. A known layoutId whose view has any other tag throws
   * IllegalArgumentException, naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels must be compile-time constants, so every R.layout value used here has to be a
    // constant int. No two of them may share a value, since duplicate case labels stop the switch
    // from compiling. Dispatch does not depend on the order of the cases. The list runs mostly by
    // prefix, but causality_report_screen_header_layout, common_ring_circle_with_properties_mood,
    // dialog_common_input, row_ad_footer, row_poo_homescreen, row_wakeup_category and
    // sleep_log_entry_header_stage1 come after the seekbar branches, and that placement has no
    // effect on which branch runs.
    switch(layoutId) {
      // Example: getDataBinder(c, v, R.layout.act_calendar) with v tagged "layout/act_calendar_0"
      // returns a new ActCalendarBinding. The same id with v tagged "layout/act_signin_0" throws
      // IllegalArgumentException, even though that string is a valid tag for another layout,
      // because each branch accepts only its own literal.
      case  R.layout.act_calendar:
      // The tag variable is declared in this first case, and Java scopes a local declared inside a
      // switch block to the rest of that block. That is why every later branch assigns tag without
      // redeclaring it. The initializer here runs only when this case is taken, so each later
      // branch must assign tag before reading it. Moving or deleting this case without keeping the
      // declaration ahead of the others would stop all following branches from compiling.
      Object tag = view.getTag();
      // A missing tag is checked before the string comparison so the error reads "view must have a
      // tag" rather than an invalid-tag message ending in "Received: null". This is a plain
      // RuntimeException, not an IllegalArgumentException, so a caller that catches only
      // IllegalArgumentException will not catch the missing-tag case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The literal is the receiver of equals, so the comparison works for a tag of any type. A
      // non-String tag, such as an Integer set with setTag, is never equal and goes on to the
      // IllegalArgumentException below. The "_0" suffix is part of the required value:
      // "layout/act_calendar" alone does not match, and neither does "layout/act_calendar_1".
      if ("layout/act_calendar_0".equals(tag)) {
        // The binding receives the caller's bindingComponent unchanged and the same view that
        // carried the tag. The mapper keeps no reference to the result, so a second call with the
        // same view and id constructs a fresh ActCalendarBinding instead of handing back the
        // first.
        return new ActCalendarBinding(bindingComponent, view);
      }
      // Thrown for any non-null tag that differs from the expected literal. The message joins the
      // tag with string concatenation, which uses String.valueOf, so a non-String tag shows up as
      // its toString output. Because throw ends the branch, the next case label written on this
      // same line is never reached by fall-through.
      throw new IllegalArgumentException("The tag for act_calendar is invalid. Received: " + tag);      case  R.layout.act_casuality_demographic:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This literal spells "casuality", while the neighbouring layouts use "causality". Matching
      // is exact, so a view tagged "layout/act_causality_demographic_0" would fail here and throw.
      // This literal, R.layout.act_casuality_demographic and the getLayoutId entry must stay
      // character-for-character identical to the tag on the layout's root view.
      if ("layout/act_casuality_demographic_0".equals(tag)) {
        return new ActCasualityDemographicBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_casuality_demographic is invalid. Received: " + tag);      case  R.layout.act_causality_attributes:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Round-trip example: getLayoutId("layout/act_causality_attributes_0") returns
      // R.layout.act_causality_attributes. Passing that id back here with the same view lands in
      // this branch, where the same string passes the equals test and an
      // ActCausalityAttributesBinding is returned.
      if ("layout/act_causality_attributes_0".equals(tag)) {
        return new ActCausalityAttributesBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_attributes is invalid. Received: " + tag);      case  R.layout.act_causality_categories_drink:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The eight act_causality_categories_* branches, from drink through supplements, differ only
      // in their final word, and each checks its own full string. For example, a drink-categories
      // view passed with R.layout.act_causality_categories_food reaches the food branch, fails
      // equals there and throws instead of yielding a food binding.
      if ("layout/act_causality_categories_drink_0".equals(tag)) {
        return new ActCausalityCategoriesDrinkBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_categories_drink is invalid. Received: " + tag);      case  R.layout.act_causality_categories_exercise:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_categories_exercise_0".equals(tag)) {
        return new ActCausalityCategoriesExerciseBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_categories_exercise is invalid. Received: " + tag);      case  R.layout.act_causality_categories_food:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_categories_food_0".equals(tag)) {
        return new ActCausalityCategoriesFoodBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_categories_food is invalid. Received: " + tag);      case  R.layout.act_causality_categories_life:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_categories_life_0".equals(tag)) {
        return new ActCausalityCategoriesLifeBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_categories_life is invalid. Received: " + tag);      case  R.layout.act_causality_categories_loo:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_categories_loo_0".equals(tag)) {
        return new ActCausalityCategoriesLooBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_categories_loo is invalid. Received: " + tag);      case  R.layout.act_causality_categories_poo:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_categories_poo_0".equals(tag)) {
        return new ActCausalityCategoriesPooBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_categories_poo is invalid. Received: " + tag);      case  R.layout.act_causality_categories_sleep:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_categories_sleep_0".equals(tag)) {
        return new ActCausalityCategoriesSleepBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_categories_sleep is invalid. Received: " + tag);      case  R.layout.act_causality_categories_supplements:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_categories_supplements_0".equals(tag)) {
        return new ActCausalityCategoriesSupplementsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_categories_supplements is invalid. Received: " + tag);      case  R.layout.act_causality_drink:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Prefix overlap does not matter here. "layout/act_causality_drink_0" and
      // "layout/act_causality_categories_drink_0" are different strings, and equals requires the
      // whole tag to match, so neither branch accepts the other's view.
      if ("layout/act_causality_drink_0".equals(tag)) {
        return new ActCausalityDrinkBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_drink is invalid. Received: " + tag);      case  R.layout.act_causality_exercise:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_exercise_0".equals(tag)) {
        return new ActCausalityExerciseBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_exercise is invalid. Received: " + tag);      case  R.layout.act_causality_food:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_food_0".equals(tag)) {
        return new ActCausalityFoodBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_food is invalid. Received: " + tag);      case  R.layout.act_causality_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Compare this with act_causality_homescreen_row_layout just below. A row view tagged
      // "layout/act_causality_homescreen_row_layout_0" that reaches this branch fails equals,
      // because "_row_layout" sits between the shared part and the "_0" suffix. A screen view
      // reaching the row branch fails for the same reason.
      if ("layout/act_causality_homescreen_0".equals(tag)) {
        return new ActCausalityHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_homescreen is invalid. Received: " + tag);      case  R.layout.act_causality_homescreen_row_layout:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag is read fresh on every call. Code that replaces this root view's tag after
      // inflation and before this call, for example with a view-holder object, makes this branch
      // throw IllegalArgumentException and echo that object's toString in the message.
      if ("layout/act_causality_homescreen_row_layout_0".equals(tag)) {
        return new ActCausalityHomescreenRowLayoutBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_homescreen_row_layout is invalid. Received: " + tag);      case  R.layout.act_causality_life:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_life_0".equals(tag)) {
        return new ActCausalityLifeBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_life is invalid. Received: " + tag);      case  R.layout.act_causality_loo:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_loo_0".equals(tag)) {
        return new ActCausalityLooBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_loo is invalid. Received: " + tag);      case  R.layout.act_causality_mood:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_mood_0".equals(tag)) {
        return new ActCausalityMoodBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_mood is invalid. Received: " + tag);      case  R.layout.act_causality_poo:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_poo_0".equals(tag)) {
        return new ActCausalityPooBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_poo is invalid. Received: " + tag);      case  R.layout.act_causality_report_detail:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are two report-detail layouts. A view from act_causality_report_detail_new carries
      // "layout/act_causality_report_detail_new_0", which is not equal to
      // "layout/act_causality_report_detail_0", so it is rejected here even though the first
      // string begins with the shared part of the second.
      if ("layout/act_causality_report_detail_0".equals(tag)) {
        return new ActCausalityReportDetailBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_report_detail is invalid. Received: " + tag);      case  R.layout.act_causality_report_detail_new:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The method's declared return type is ViewDataBinding, so the caller has to cast to reach
      // ActCausalityReportDetailNewBinding's own members. That cast holds only when the id passed
      // was R.layout.act_causality_report_detail_new and this branch ran.
      if ("layout/act_causality_report_detail_new_0".equals(tag)) {
        return new ActCausalityReportDetailNewBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_report_detail_new is invalid. Received: " + tag);      case  R.layout.act_causality_reportgeneration_screen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This literal writes "reportgeneration" as one word, while save_report_screen and
      // search_past_report_screen in the branches below separate their words with underscores.
      // Copying a neighbour's pattern when editing this string would produce a tag that never
      // matches the layout.
      if ("layout/act_causality_reportgeneration_screen_0".equals(tag)) {
        return new ActCausalityReportgenerationScreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_reportgeneration_screen is invalid. Received: " + tag);      case  R.layout.act_causality_save_report_screen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_save_report_screen_0".equals(tag)) {
        return new ActCausalitySaveReportScreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_save_report_screen is invalid. Received: " + tag);      case  R.layout.act_causality_saved_report_list:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_saved_report_list_0".equals(tag)) {
        return new ActCausalitySavedReportListBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_saved_report_list is invalid. Received: " + tag);      case  R.layout.act_causality_search_past_report_screen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_search_past_report_screen_0".equals(tag)) {
        return new ActCausalitySearchPastReportScreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_search_past_report_screen is invalid. Received: " + tag);      case  R.layout.act_causality_sensation:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_sensation_0".equals(tag)) {
        return new ActCausalitySensationBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_sensation is invalid. Received: " + tag);      case  R.layout.act_causality_sleep_hours_slept:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_sleep_hours_slept_0".equals(tag)) {
        return new ActCausalitySleepHoursSleptBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_sleep_hours_slept is invalid. Received: " + tag);      case  R.layout.act_causality_supplements:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_causality_supplements_0".equals(tag)) {
        return new ActCausalitySupplementsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causality_supplements is invalid. Received: " + tag);      case  R.layout.act_causalty_sleep:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This branch's strings read "causalty". R.layout.act_causalty_sleep, this literal, the
      // message text and the getLayoutId case all use that form. Changing only one of them makes
      // either the tag check here or the reverse lookup fail.
      if ("layout/act_causalty_sleep_0".equals(tag)) {
        return new ActCausaltySleepBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_causalty_sleep is invalid. Received: " + tag);      case  R.layout.act_changepassword:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view tagged "layout/act_changepassword_0" yields ActChangepasswordBinding. A
      // view tagged "layout/act_change_password_0" throws with the message "The tag for
      // act_changepassword is invalid. Received: layout/act_change_password_0".
      if ("layout/act_changepassword_0".equals(tag)) {
        return new ActChangepasswordBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_changepassword is invalid. Received: " + tag);      case  R.layout.act_custom_datetime_picker:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_custom_datetime_picker_0".equals(tag)) {
        return new ActCustomDatetimePickerBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_custom_datetime_picker is invalid. Received: " + tag);      case  R.layout.act_dashboard:
      tag = view.getTag();
      // When layoutId is R.layout.act_dashboard but the view carries no tag at all, the branch
      // stops here and throws RuntimeException before equals is tried. The resulting message never
      // names act_dashboard, unlike the invalid-tag message below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_dashboard_0".equals(tag)) {
        return new ActDashboardBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_dashboard is invalid. Received: " + tag);      case  R.layout.act_datewiselogdata:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_datewiselogdata_0".equals(tag)) {
        return new ActDatewiselogdataBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_datewiselogdata is invalid. Received: " + tag);      case  R.layout.act_drink_data:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_drink_data_0".equals(tag)) {
        return new ActDrinkDataBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_drink_data is invalid. Received: " + tag);      case  R.layout.act_drink_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_drink_homescreen_0".equals(tag)) {
        return new ActDrinkHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_drink_homescreen is invalid. Received: " + tag);      case  R.layout.act_excercise_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The exercise home screen strings read "excercise", while act_exercise_data in the next
      // branch uses "exercise". Each branch matches its own literal exactly, so the two cannot
      // share a common prefix string when edited.
      if ("layout/act_excercise_homescreen_0".equals(tag)) {
        return new ActExcerciseHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_excercise_homescreen is invalid. Received: " + tag);      case  R.layout.act_exercise_data:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_exercise_data_0".equals(tag)) {
        return new ActExerciseDataBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_exercise_data is invalid. Received: " + tag);      case  R.layout.act_food_data:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_food_data_0".equals(tag)) {
        return new ActFoodDataBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_food_data is invalid. Received: " + tag);      case  R.layout.act_food_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_food_homescreen_0".equals(tag)) {
        return new ActFoodHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_food_homescreen is invalid. Received: " + tag);      case  R.layout.act_forgotpassword:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_forgotpassword_0".equals(tag)) {
        return new ActForgotpasswordBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_forgotpassword is invalid. Received: " + tag);      case  R.layout.act_generic_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A single branch covers this layout, like every other in the switch. Whatever screen
      // inflates act_generic_log_entry gets the same ActGenericLogEntryBinding class, and nothing
      // in this method varies the result by log category.
      if ("layout/act_generic_log_entry_0".equals(tag)) {
        return new ActGenericLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_generic_log_entry is invalid. Received: " + tag);      case  R.layout.act_life_data:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_life_data_0".equals(tag)) {
        return new ActLifeDataBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_life_data is invalid. Received: " + tag);      case  R.layout.act_lifestyle_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_lifestyle_homescreen_0".equals(tag)) {
        return new ActLifestyleHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_lifestyle_homescreen is invalid. Received: " + tag);      case  R.layout.act_log_entry_sleep_distruptor:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The four act_log_entry_sleep_* branches (distruptor, dreamlog, timer and wakeup) each
      // check their own suffix. A timer view passed with R.layout.act_log_entry_sleep_distruptor
      // reaches this branch, fails equals and throws, echoing "layout/act_log_entry_sleep_timer_0"
      // in the message.
      if ("layout/act_log_entry_sleep_distruptor_0".equals(tag)) {
        return new ActLogEntrySleepDistruptorBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_log_entry_sleep_distruptor is invalid. Received: " + tag);      case  R.layout.act_log_entry_sleep_dreamlog:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_log_entry_sleep_dreamlog_0".equals(tag)) {
        return new ActLogEntrySleepDreamlogBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_log_entry_sleep_dreamlog is invalid. Received: " + tag);      case  R.layout.act_log_entry_sleep_timer:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_log_entry_sleep_timer_0".equals(tag)) {
        return new ActLogEntrySleepTimerBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_log_entry_sleep_timer is invalid. Received: " + tag);      case  R.layout.act_log_entry_sleep_wakeup:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_log_entry_sleep_wakeup_0".equals(tag)) {
        return new ActLogEntrySleepWakeupBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_log_entry_sleep_wakeup is invalid. Received: " + tag);      case  R.layout.act_loo_data:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_loo_data_0".equals(tag)) {
        return new ActLooDataBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_loo_data is invalid. Received: " + tag);      case  R.layout.act_loo_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_loo_homescreen_0".equals(tag)) {
        return new ActLooHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_loo_homescreen is invalid. Received: " + tag);      case  R.layout.act_mood_data:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_mood_data_0".equals(tag)) {
        return new ActMoodDataBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_mood_data is invalid. Received: " + tag);      case  R.layout.act_mood_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_mood_homescreen_0".equals(tag)) {
        return new ActMoodHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_mood_homescreen is invalid. Received: " + tag);      case  R.layout.act_past_log:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_past_log_0".equals(tag)) {
        return new ActPastLogBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_past_log is invalid. Received: " + tag);      case  R.layout.act_personal_assistant:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: getDataBinder(c, v, R.layout.act_personal_assistant) with v tagged
      // "layout/act_personal_assistant_0" returns ActPersonalAssistantBinding. The row_pa_type_*
      // layouts further down are separate branches with their own tags, so their views never pass
      // this test.
      if ("layout/act_personal_assistant_0".equals(tag)) {
        return new ActPersonalAssistantBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_personal_assistant is invalid. Received: " + tag);      case  R.layout.act_poo_data:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_poo_data_0".equals(tag)) {
        return new ActPooDataBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_poo_data is invalid. Received: " + tag);      case  R.layout.act_poo_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_poo_homescreen_0".equals(tag)) {
        return new ActPooHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_poo_homescreen is invalid. Received: " + tag);      case  R.layout.act_questionnaire:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_questionnaire_0".equals(tag)) {
        return new ActQuestionnaireBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_questionnaire is invalid. Received: " + tag);      case  R.layout.act_search_favoirtes:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This literal spells "favoirtes", and it must equal the root view's tag exactly.
      // R.layout.act_search_favoirtes, this string and the getLayoutId case all have to keep this
      // spelling together for the round trip to work.
      if ("layout/act_search_favoirtes_0".equals(tag)) {
        return new ActSearchFavoirtesBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_search_favoirtes is invalid. Received: " + tag);      case  R.layout.act_sensation_data:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_sensation_data_0".equals(tag)) {
        return new ActSensationDataBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_sensation_data is invalid. Received: " + tag);      case  R.layout.act_sensation_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_sensation_homescreen_0".equals(tag)) {
        return new ActSensationHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_sensation_homescreen is invalid. Received: " + tag);      case  R.layout.act_setting:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The activity branch checks "layout/act_setting_0". The twelve frag_setting_* branches
      // further down use the "frag_" prefix and a category word, so a settings sub-screen view
      // passed with R.layout.act_setting fails here and throws.
      if ("layout/act_setting_0".equals(tag)) {
        return new ActSettingBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);      case  R.layout.act_signin:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // act_signin and act_signup differ in the last two letters. equals compares every character,
      // so a signup view sent with the signin id is rejected, and its tag "layout/act_signup_0"
      // appears in the exception message.
      if ("layout/act_signin_0".equals(tag)) {
        return new ActSigninBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_signin is invalid. Received: " + tag);      case  R.layout.act_signup:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_signup_0".equals(tag)) {
        return new ActSignupBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_signup is invalid. Received: " + tag);      case  R.layout.act_sleep_data:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_sleep_data_0".equals(tag)) {
        return new ActSleepDataBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_sleep_data is invalid. Received: " + tag);      case  R.layout.act_sleep_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_sleep_homescreen_0".equals(tag)) {
        return new ActSleepHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_sleep_homescreen is invalid. Received: " + tag);      case  R.layout.act_sleep_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are two sleep-log-entry layouts, act_sleep_log_entry here and frag_sleep_log_entry
      // later, and the first words of their tags differ. A fragment view tagged
      // "layout/frag_sleep_log_entry_0" and passed with this id throws rather than being bound as
      // the activity layout.
      if ("layout/act_sleep_log_entry_0".equals(tag)) {
        return new ActSleepLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_sleep_log_entry is invalid. Received: " + tag);      case  R.layout.act_sleepdreamlist:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This literal is "layout/act_sleepdreamlist_0". The row layouts row_sleepdreamlist and
      // row_sleepdreamlist_home further down carry their own tags, and none of the three strings
      // equals another, so each view is accepted only by its own branch.
      if ("layout/act_sleepdreamlist_0".equals(tag)) {
        return new ActSleepdreamlistBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_sleepdreamlist is invalid. Received: " + tag);      case  R.layout.act_supplement_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_supplement_homescreen_0".equals(tag)) {
        return new ActSupplementHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_supplement_homescreen is invalid. Received: " + tag);      case  R.layout.act_supplements_data:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_supplements_data_0".equals(tag)) {
        return new ActSupplementsDataBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_supplements_data is invalid. Received: " + tag);      case  R.layout.act_terms_and_conditions:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_terms_and_conditions_0".equals(tag)) {
        return new ActTermsAndConditionsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_terms_and_conditions is invalid. Received: " + tag);      case  R.layout.act_tutorial:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The three tutorial branches have these tags: "layout/act_tutorial_0",
      // "layout/act_tutorial_list_0" and "layout/act_tutorial_logging_0". A list view sent with
      // R.layout.act_tutorial fails here because its string continues with "_list" where this one
      // has "_0".
      if ("layout/act_tutorial_0".equals(tag)) {
        return new ActTutorialBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_tutorial is invalid. Received: " + tag);      case  R.layout.act_tutorial_list:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_tutorial_list_0".equals(tag)) {
        return new ActTutorialListBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_tutorial_list is invalid. Received: " + tag);      case  R.layout.act_tutorial_logging:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_tutorial_logging_0".equals(tag)) {
        return new ActTutorialLoggingBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_tutorial_logging is invalid. Received: " + tag);      case  R.layout.act_welcome_login:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/act_welcome_login_0".equals(tag)) {
        return new ActWelcomeLoginBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for act_welcome_login is invalid. Received: " + tag);      case  R.layout.common_causality_categories_bottom_layout:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Shared pieces such as this bottom layout are resolved by the same rule as full screens: a
      // tagged root view and its id go in, and a binding comes out. The method receives no
      // information about any enclosing layout, so the result does not depend on where the piece
      // is used.
      if ("layout/common_causality_categories_bottom_layout_0".equals(tag)) {
        return new CommonCausalityCategoriesBottomLayoutBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for common_causality_categories_bottom_layout is invalid. Received: " + tag);      case  R.layout.common_causality_categories_header:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/common_causality_categories_header_0".equals(tag)) {
        return new CommonCausalityCategoriesHeaderBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for common_causality_categories_header is invalid. Received: " + tag);      case  R.layout.common_causality_header:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/common_causality_header_0".equals(tag)) {
        return new CommonCausalityHeaderBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for common_causality_header is invalid. Received: " + tag);      case  R.layout.common_causality_search_below_custom_layout:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/common_causality_search_below_custom_layout_0".equals(tag)) {
        return new CommonCausalitySearchBelowCustomLayoutBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for common_causality_search_below_custom_layout is invalid. Received: " + tag);      case  R.layout.common_header:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view inflated from common_header and tagged "layout/common_header_0" yields
      // CommonHeaderBinding. Passing the same view with R.layout.common_causality_header instead
      // throws, because that branch expects "layout/common_causality_header_0".
      if ("layout/common_header_0".equals(tag)) {
        return new CommonHeaderBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for common_header is invalid. Received: " + tag);      case  R.layout.common_img_with_circle_with_multiple_properties:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/common_img_with_circle_with_multiple_properties_0".equals(tag)) {
        return new CommonImgWithCircleWithMultiplePropertiesBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for common_img_with_circle_with_multiple_properties is invalid. Received: " + tag);      case  R.layout.common_img_with_circle_with_properties:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/common_img_with_circle_with_properties_0".equals(tag)) {
        return new CommonImgWithCircleWithPropertiesBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for common_img_with_circle_with_properties is invalid. Received: " + tag);      case  R.layout.common_log_data_top_portion_sleep:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The spellings differ by one letter: this layout is common_log_data_top_portion_sleep with
      // "log", while the next branch is common_logs_data_top_portion with "logs". Each literal
      // must be kept exactly as it is for its own tag.
      if ("layout/common_log_data_top_portion_sleep_0".equals(tag)) {
        return new CommonLogDataTopPortionSleepBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for common_log_data_top_portion_sleep is invalid. Received: " + tag);      case  R.layout.common_logs_data_top_portion:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/common_logs_data_top_portion_0".equals(tag)) {
        return new CommonLogsDataTopPortionBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for common_logs_data_top_portion is invalid. Received: " + tag);      case  R.layout.dialog_show_itemname:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are two dialog layouts, this one and dialog_common_input near the end of the switch,
      // and they are independent branches. Reordering them would change nothing, because a switch
      // on an int jumps straight to the matching label.
      if ("layout/dialog_show_itemname_0".equals(tag)) {
        return new DialogShowItemnameBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for dialog_show_itemname is invalid. Received: " + tag);      case  R.layout.frag_drink_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Three drink-fragment branches follow: frag_drink_log_entry,
      // frag_drink_log_entry_overall_hydration and frag_drink_log_entry_summary. The first tag
      // string is a leading part of the other two, but equals matches whole strings, so
      // "layout/frag_drink_log_entry_summary_0" still fails here.
      if ("layout/frag_drink_log_entry_0".equals(tag)) {
        return new FragDrinkLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_drink_log_entry is invalid. Received: " + tag);      case  R.layout.frag_drink_log_entry_overall_hydration:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_drink_log_entry_overall_hydration_0".equals(tag)) {
        return new FragDrinkLogEntryOverallHydrationBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_drink_log_entry_overall_hydration is invalid. Received: " + tag);      case  R.layout.frag_drink_log_entry_summary:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_drink_log_entry_summary_0".equals(tag)) {
        return new FragDrinkLogEntrySummaryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_drink_log_entry_summary is invalid. Received: " + tag);      case  R.layout.frag_exercise_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_exercise_log_entry_0".equals(tag)) {
        return new FragExerciseLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_exercise_log_entry is invalid. Received: " + tag);      case  R.layout.frag_exercise_log_summary:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_exercise_log_summary_0".equals(tag)) {
        return new FragExerciseLogSummaryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_exercise_log_summary is invalid. Received: " + tag);      case  R.layout.frag_exercise_log_workout_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_exercise_log_workout_entry_0".equals(tag)) {
        return new FragExerciseLogWorkoutEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_exercise_log_workout_entry is invalid. Received: " + tag);      case  R.layout.frag_exercise_overall_performace_intensity:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This literal spells "performace", and the tag check is exact.
      // R.layout.frag_exercise_overall_performace_intensity, this string and the getLayoutId case
      // must all keep this spelling for a view of this layout to be bound.
      if ("layout/frag_exercise_overall_performace_intensity_0".equals(tag)) {
        return new FragExerciseOverallPerformaceIntensityBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_exercise_overall_performace_intensity is invalid. Received: " + tag);      case  R.layout.frag_food_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_food_log_entry_0".equals(tag)) {
        return new FragFoodLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_food_log_entry is invalid. Received: " + tag);      case  R.layout.frag_food_log_health_and_fullness_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: getDataBinder(c, v, R.layout.frag_food_log_health_and_fullness_entry) with v
      // tagged "layout/frag_food_log_health_and_fullness_entry_0" returns
      // FragFoodLogHealthAndFullnessEntryBinding. A view tagged "layout/frag_food_log_entry_0"
      // throws here, naming frag_food_log_health_and_fullness_entry in the message.
      if ("layout/frag_food_log_health_and_fullness_entry_0".equals(tag)) {
        return new FragFoodLogHealthAndFullnessEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_food_log_health_and_fullness_entry is invalid. Received: " + tag);      case  R.layout.frag_food_log_summary:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_food_log_summary_0".equals(tag)) {
        return new FragFoodLogSummaryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_food_log_summary is invalid. Received: " + tag);      case  R.layout.frag_life_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_life_log_entry_0".equals(tag)) {
        return new FragLifeLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_life_log_entry is invalid. Received: " + tag);      case  R.layout.frag_life_log_event_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_life_log_event_entry_0".equals(tag)) {
        return new FragLifeLogEventEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_life_log_event_entry is invalid. Received: " + tag);      case  R.layout.frag_life_log_summary:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_life_log_summary_0".equals(tag)) {
        return new FragLifeLogSummaryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_life_log_summary is invalid. Received: " + tag);      case  R.layout.frag_life_overall_enjoyment:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_life_overall_enjoyment_0".equals(tag)) {
        return new FragLifeOverallEnjoymentBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_life_overall_enjoyment is invalid. Received: " + tag);      case  R.layout.frag_loo_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_loo_log_entry_0".equals(tag)) {
        return new FragLooLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_loo_log_entry is invalid. Received: " + tag);      case  R.layout.frag_loo_log_summary:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_loo_log_summary_0".equals(tag)) {
        return new FragLooLogSummaryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_loo_log_summary is invalid. Received: " + tag);      case  R.layout.frag_mood_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The mood fragment branch checks "layout/frag_mood_log_entry_0". The activity-level mood
      // layouts act_mood_data and act_mood_homescreen earlier in the switch use different tags, so
      // a view from either of them sent with this id throws.
      if ("layout/frag_mood_log_entry_0".equals(tag)) {
        return new FragMoodLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_mood_log_entry is invalid. Received: " + tag);      case  R.layout.frag_poo_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_poo_log_entry_0".equals(tag)) {
        return new FragPooLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_poo_log_entry is invalid. Received: " + tag);      case  R.layout.frag_poo_log_summary:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_poo_log_summary_0".equals(tag)) {
        return new FragPooLogSummaryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_poo_log_summary is invalid. Received: " + tag);      case  R.layout.frag_questionnaire_final:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The questionnaire appears twice: act_questionnaire earlier and frag_questionnaire_final
      // here. Each has its own tag, so a caller has to pass the id that matches the layout the
      // view was inflated from, not just any questionnaire id.
      if ("layout/frag_questionnaire_final_0".equals(tag)) {
        return new FragQuestionnaireFinalBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_questionnaire_final is invalid. Received: " + tag);      case  R.layout.frag_sensation_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_sensation_log_entry_0".equals(tag)) {
        return new FragSensationLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_sensation_log_entry is invalid. Received: " + tag);      case  R.layout.frag_sensation_log_summary:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_sensation_log_summary_0".equals(tag)) {
        return new FragSensationLogSummaryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_sensation_log_summary is invalid. Received: " + tag);      case  R.layout.frag_setting_drink:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Twelve frag_setting_* branches run from drink through supplements. Each is a separate case
      // with its own literal, so adding a settings category means adding a branch here and a case
      // in getLayoutId with the identical "layout/frag_setting_<word>_0" string.
      if ("layout/frag_setting_drink_0".equals(tag)) {
        return new FragSettingDrinkBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_drink is invalid. Received: " + tag);      case  R.layout.frag_setting_exercise:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_setting_exercise_0".equals(tag)) {
        return new FragSettingExerciseBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_exercise is invalid. Received: " + tag);      case  R.layout.frag_setting_food:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_setting_food_0".equals(tag)) {
        return new FragSettingFoodBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_food is invalid. Received: " + tag);      case  R.layout.frag_setting_life:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_setting_life_0".equals(tag)) {
        return new FragSettingLifeBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_life is invalid. Received: " + tag);      case  R.layout.frag_setting_loo:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_setting_loo_0".equals(tag)) {
        return new FragSettingLooBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_loo is invalid. Received: " + tag);      case  R.layout.frag_setting_mood:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_setting_mood_0".equals(tag)) {
        return new FragSettingMoodBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_mood is invalid. Received: " + tag);      case  R.layout.frag_setting_notification:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_setting_notification_0".equals(tag)) {
        return new FragSettingNotificationBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_notification is invalid. Received: " + tag);      case  R.layout.frag_setting_poo:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_setting_poo_0".equals(tag)) {
        return new FragSettingPooBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_poo is invalid. Received: " + tag);      case  R.layout.frag_setting_profile:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_setting_profile_0".equals(tag)) {
        return new FragSettingProfileBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_profile is invalid. Received: " + tag);      case  R.layout.frag_setting_sensations:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The settings literal uses the plural "sensations", while act_sensation_data and
      // frag_sensation_log_entry use "sensation". A settings view tagged
      // "layout/frag_setting_sensation_0" would fail this exact match.
      if ("layout/frag_setting_sensations_0".equals(tag)) {
        return new FragSettingSensationsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_sensations is invalid. Received: " + tag);      case  R.layout.frag_setting_sleep:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_setting_sleep_0".equals(tag)) {
        return new FragSettingSleepBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_sleep is invalid. Received: " + tag);      case  R.layout.frag_setting_supplements:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view tagged "layout/frag_setting_supplements_0" yields
      // FragSettingSupplementsBinding. The string "layout/frag_setting_supplement_0", without the
      // final "s", throws IllegalArgumentException with that string in the message.
      if ("layout/frag_setting_supplements_0".equals(tag)) {
        return new FragSettingSupplementsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_setting_supplements is invalid. Received: " + tag);      case  R.layout.frag_sleep_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are three sleep-fragment branches: frag_sleep_log_entry, frag_sleep_log_summary and
      // frag_sleep_log_wakeup_entry. The wakeup tag ends in "_wakeup_entry_0" and the plain entry
      // tag ends in "_entry_0", which equals treats as different strings, so each view is matched
      // only by its own branch.
      if ("layout/frag_sleep_log_entry_0".equals(tag)) {
        return new FragSleepLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_sleep_log_entry is invalid. Received: " + tag);      case  R.layout.frag_sleep_log_summary:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_sleep_log_summary_0".equals(tag)) {
        return new FragSleepLogSummaryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_sleep_log_summary is invalid. Received: " + tag);      case  R.layout.frag_sleep_log_wakeup_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_sleep_log_wakeup_entry_0".equals(tag)) {
        return new FragSleepLogWakeupEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_sleep_log_wakeup_entry is invalid. Received: " + tag);      case  R.layout.frag_supplement_log_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_supplement_log_entry_0".equals(tag)) {
        return new FragSupplementLogEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_supplement_log_entry is invalid. Received: " + tag);      case  R.layout.frag_supplement_log_summary:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/frag_supplement_log_summary_0".equals(tag)) {
        return new FragSupplementLogSummaryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for frag_supplement_log_summary is invalid. Received: " + tag);      case  R.layout.log_entry_header_stage1:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // "layout/log_entry_header_stage1_0" and "layout/sleep_log_entry_header_stage1_0", from the
      // last branch of the switch, share everything after "sleep_". The sleep header's tag is
      // longer, so it never equals this literal, and the two layouts cannot be swapped by id.
      if ("layout/log_entry_header_stage1_0".equals(tag)) {
        // The binding is built only after the exact match above; no partial object is created for
        // a failing tag, so a throw from this branch leaves nothing to clean up.
        return new LogEntryHeaderStage1Binding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for log_entry_header_stage1 is invalid. Received: " + tag);      case  R.layout.log_entry_header_stage2:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/log_entry_header_stage2_0".equals(tag)) {
        return new LogEntryHeaderStage2Binding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for log_entry_header_stage2 is invalid. Received: " + tag);      case  R.layout.log_entry_item_category_selection_row:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Three category-selection-row branches sit side by side:
      // log_entry_item_category_selection_row, ..._row2 and ..._row_type2. Their tags end in
      // "row_0", "row2_0" and "row_type2_0", so a view from one layout cannot be bound through
      // another's id.
      if ("layout/log_entry_item_category_selection_row_0".equals(tag)) {
        return new LogEntryItemCategorySelectionRowBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for log_entry_item_category_selection_row is invalid. Received: " + tag);      case  R.layout.log_entry_item_category_selection_row2:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/log_entry_item_category_selection_row2_0".equals(tag)) {
        return new LogEntryItemCategorySelectionRow2Binding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for log_entry_item_category_selection_row2 is invalid. Received: " + tag);      case  R.layout.log_entry_item_category_selection_row_type2:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/log_entry_item_category_selection_row_type2_0".equals(tag)) {
        return new LogEntryItemCategorySelectionRowType2Binding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for log_entry_item_category_selection_row_type2 is invalid. Received: " + tag);      case  R.layout.log_entry_item_display_row:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/log_entry_item_display_row_0".equals(tag)) {
        return new LogEntryItemDisplayRowBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for log_entry_item_display_row is invalid. Received: " + tag);      case  R.layout.log_entry_sensation_item_category_selection_row:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The sensation row differs from log_entry_item_category_selection_row by the word
      // "sensation" in the middle of the string. A plain category row passed with
      // R.layout.log_entry_sensation_item_category_selection_row therefore fails here and throws.
      if ("layout/log_entry_sensation_item_category_selection_row_0".equals(tag)) {
        return new LogEntrySensationItemCategorySelectionRowBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for log_entry_sensation_item_category_selection_row is invalid. Received: " + tag);      case  R.layout.row_causality_log_count:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: getDataBinder(c, v, R.layout.row_causality_log_count) with v tagged
      // "layout/row_causality_log_count_0" returns RowCausalityLogCountBinding. With v untagged,
      // the null check two lines above throws RuntimeException first.
      if ("layout/row_causality_log_count_0".equals(tag)) {
        return new RowCausalityLogCountBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_causality_log_count is invalid. Received: " + tag);      case  R.layout.row_causality_report_detail:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_causality_report_detail_0".equals(tag)) {
        return new RowCausalityReportDetailBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_causality_report_detail is invalid. Received: " + tag);      case  R.layout.row_cause_effect_horizontal_item:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_cause_effect_horizontal_item_0".equals(tag)) {
        return new RowCauseEffectHorizontalItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_cause_effect_horizontal_item is invalid. Received: " + tag);      case  R.layout.row_cause_effect_report:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_cause_effect_report_0".equals(tag)) {
        return new RowCauseEffectReportBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_cause_effect_report is invalid. Received: " + tag);      case  R.layout.row_dashboard:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // row_dashboard and row_dashboard_itemicon have separate branches. "layout/row_dashboard_0"
      // ends right after "dashboard", so an item-icon view tagged
      // "layout/row_dashboard_itemicon_0" is rejected here.
      if ("layout/row_dashboard_0".equals(tag)) {
        return new RowDashboardBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_dashboard is invalid. Received: " + tag);      case  R.layout.row_dashboard_itemicon:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_dashboard_itemicon_0".equals(tag)) {
        return new RowDashboardItemiconBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_dashboard_itemicon is invalid. Received: " + tag);      case  R.layout.row_drink_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_drink_homescreen_0".equals(tag)) {
        return new RowDrinkHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_drink_homescreen is invalid. Received: " + tag);      case  R.layout.row_exercise_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_exercise_homescreen_0".equals(tag)) {
        return new RowExerciseHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_exercise_homescreen is invalid. Received: " + tag);      case  R.layout.row_food_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_food_homescreen_0".equals(tag)) {
        return new RowFoodHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_food_homescreen is invalid. Received: " + tag);      case  R.layout.row_horizontal_item_causality_report_detail:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_horizontal_item_causality_report_detail_0".equals(tag)) {
        return new RowHorizontalItemCausalityReportDetailBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_horizontal_item_causality_report_detail is invalid. Received: " + tag);      case  R.layout.row_life_log_event_entry:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_life_log_event_entry_0".equals(tag)) {
        return new RowLifeLogEventEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_life_log_event_entry is invalid. Received: " + tag);      case  R.layout.row_lifestyle_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_lifestyle_homescreen_0".equals(tag)) {
        return new RowLifestyleHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_lifestyle_homescreen is invalid. Received: " + tag);      case  R.layout.row_log_data_with_properties:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // "with_properties" and "without_properties" differ by three letters in the middle of the
      // tag. Passing a without-properties view with this id throws and echoes
      // "layout/row_log_data_without_properties_0" in the message.
      if ("layout/row_log_data_with_properties_0".equals(tag)) {
        return new RowLogDataWithPropertiesBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_log_data_with_properties is invalid. Received: " + tag);      case  R.layout.row_log_data_without_properties:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_log_data_without_properties_0".equals(tag)) {
        return new RowLogDataWithoutPropertiesBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_log_data_without_properties is invalid. Received: " + tag);      case  R.layout.row_log_entry_search:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_log_entry_search_0".equals(tag)) {
        return new RowLogEntrySearchBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_log_entry_search is invalid. Received: " + tag);      case  R.layout.row_logentry_autocomplete_text:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This literal writes "logentry" as one word, while row_log_entry_search just above
      // separates the words with underscores. Each string is checked exactly as written, so the
      // two spellings cannot be made to agree without editing both tables.
      if ("layout/row_logentry_autocomplete_text_0".equals(tag)) {
        return new RowLogentryAutocompleteTextBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_logentry_autocomplete_text is invalid. Received: " + tag);      case  R.layout.row_loo_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_loo_homescreen_0".equals(tag)) {
        return new RowLooHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_loo_homescreen is invalid. Received: " + tag);      case  R.layout.row_mood_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_mood_homescreen_0".equals(tag)) {
        return new RowMoodHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_mood_homescreen is invalid. Received: " + tag);      case  R.layout.row_mood_setting:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_mood_setting_0".equals(tag)) {
        return new RowMoodSettingBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_mood_setting is invalid. Received: " + tag);      case  R.layout.row_pa_type_button:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Four row_pa_type_* branches follow, for button, image, loader and text. Each accepts only
      // its own word before "_0". For example, "layout/row_pa_type_text_0" reaching this branch
      // throws with the row_pa_type_button name in the message.
      if ("layout/row_pa_type_button_0".equals(tag)) {
        return new RowPaTypeButtonBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_pa_type_button is invalid. Received: " + tag);      case  R.layout.row_pa_type_image:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_pa_type_image_0".equals(tag)) {
        return new RowPaTypeImageBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_pa_type_image is invalid. Received: " + tag);      case  R.layout.row_pa_type_loader:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view tagged "layout/row_pa_type_loader_0" yields RowPaTypeLoaderBinding. An
      // empty-string tag is not null, so it passes the null check and fails equals, throwing
      // IllegalArgumentException with the message ending in "Received: ".
      if ("layout/row_pa_type_loader_0".equals(tag)) {
        return new RowPaTypeLoaderBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_pa_type_loader is invalid. Received: " + tag);      case  R.layout.row_pa_type_text:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_pa_type_text_0".equals(tag)) {
        return new RowPaTypeTextBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_pa_type_text is invalid. Received: " + tag);      case  R.layout.row_pastfoodlog_item:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This literal writes "pastfoodlog" as one word, while the activity branch act_past_log uses
      // underscores. Each string must match its own layout's tag exactly.
      if ("layout/row_pastfoodlog_item_0".equals(tag)) {
        return new RowPastfoodlogItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_pastfoodlog_item is invalid. Received: " + tag);      case  R.layout.row_search_criteria:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_search_criteria_0".equals(tag)) {
        return new RowSearchCriteriaBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_search_criteria is invalid. Received: " + tag);      case  R.layout.row_sensation_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_sensation_homescreen_0".equals(tag)) {
        return new RowSensationHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_sensation_homescreen is invalid. Received: " + tag);      case  R.layout.row_sleep_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_sleep_homescreen_0".equals(tag)) {
        return new RowSleepHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_sleep_homescreen is invalid. Received: " + tag);      case  R.layout.row_sleepdreamlist:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // row_sleepdreamlist and row_sleepdreamlist_home are separate branches.
      // "layout/row_sleepdreamlist_0" does not equal "layout/row_sleepdreamlist_home_0", so the
      // home variant's view passed with this id throws.
      if ("layout/row_sleepdreamlist_0".equals(tag)) {
        return new RowSleepdreamlistBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_sleepdreamlist is invalid. Received: " + tag);      case  R.layout.row_sleepdreamlist_home:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_sleepdreamlist_home_0".equals(tag)) {
        return new RowSleepdreamlistHomeBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_sleepdreamlist_home is invalid. Received: " + tag);      case  R.layout.row_supplement_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/row_supplement_homescreen_0".equals(tag)) {
        return new RowSupplementHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_supplement_homescreen is invalid. Received: " + tag);      case  R.layout.seekbar_with_intervals_labels2:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The two seekbar branches end in "labels2_0" and "labels_mood_0". A mood seekbar view
      // passed with R.layout.seekbar_with_intervals_labels2 fails here, and its tag appears in the
      // exception message.
      if ("layout/seekbar_with_intervals_labels2_0".equals(tag)) {
        return new SeekbarWithIntervalsLabels2Binding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for seekbar_with_intervals_labels2 is invalid. Received: " + tag);      case  R.layout.seekbar_with_intervals_labels_mood:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/seekbar_with_intervals_labels_mood_0".equals(tag)) {
        return new SeekbarWithIntervalsLabelsMoodBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for seekbar_with_intervals_labels_mood is invalid. Received: " + tag);      case  R.layout.causality_report_screen_header_layout:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This branch follows the seekbar cases instead of sitting with the other causality layouts.
      // Since an int switch jumps straight to its matching label, the position has no effect on
      // which binding is returned.
      if ("layout/causality_report_screen_header_layout_0".equals(tag)) {
        return new CausalityReportScreenHeaderLayoutBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for causality_report_screen_header_layout is invalid. Received: " + tag);      case  R.layout.common_ring_circle_with_properties_mood:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/common_ring_circle_with_properties_mood_0".equals(tag)) {
        return new CommonRingCircleWithPropertiesMoodBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for common_ring_circle_with_properties_mood is invalid. Received: " + tag);      case  R.layout.dialog_common_input:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: getDataBinder(c, v, R.layout.dialog_common_input) with v tagged
      // "layout/dialog_common_input_0" returns DialogCommonInputBinding. With v tagged
      // "layout/dialog_show_itemname_0", it throws even though that tag belongs to another dialog
      // layout.
      if ("layout/dialog_common_input_0".equals(tag)) {
        return new DialogCommonInputBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for dialog_common_input is invalid. Received: " + tag);      case  R.layout.row_ad_footer:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view tagged "layout/row_ad_footer_0" yields RowAdFooterBinding. A footer view
      // whose tag has been cleared to null throws RuntimeException two lines above, before this
      // comparison is made.
      if ("layout/row_ad_footer_0".equals(tag)) {
        return new RowAdFooterBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_ad_footer is invalid. Received: " + tag);      case  R.layout.row_poo_homescreen:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The row_poo_homescreen branch follows the others as well, away from the rest of the row_*
      // group, and the placement does not matter. The tag "layout/row_poo_homescreen_0" is still
      // required exactly, and it differs from the activity tag "layout/act_poo_homescreen_0".
      if ("layout/row_poo_homescreen_0".equals(tag)) {
        return new RowPooHomescreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_poo_homescreen is invalid. Received: " + tag);      case  R.layout.row_wakeup_category:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This is the only wakeup row branch. A view tagged "layout/row_wakeup_category_0" yields
      // RowWakeupCategoryBinding, while "layout/act_log_entry_sleep_wakeup_0" from the wakeup
      // activity fails here and throws.
      if ("layout/row_wakeup_category_0".equals(tag)) {
        return new RowWakeupCategoryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for row_wakeup_category is invalid. Received: " + tag);      case  R.layout.sleep_log_entry_header_stage1:
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This is the last branch in the switch. The sleep header tag must include the "sleep_"
      // prefix, so a view tagged "layout/log_entry_header_stage1_0" and passed with this id throws
      // rather than being bound as a sleep header.
      if ("layout/sleep_log_entry_header_stage1_0".equals(tag)) {
        return new SleepLogEntryHeaderStage1Binding(bindingComponent, view);
      }
      // The final branch also ends in a throw, so control reaches the return below only when
      // layoutId matched none of the case labels.
      throw new IllegalArgumentException("The tag for sleep_log_entry_header_stage1 is invalid. Received: " + tag);
    }
    // Unknown ids return null instead of throwing, so callers must check the result. Android
    // resource ids are never 0, so the 0 that getLayoutId returns for an unknown tag always lands
    // here when passed on.
    return null;
  }

  /**
   * This is the overload for a layout given as several root views. Its switch has no cases, so it
   * returns null for every layoutId, including ids such as R.layout.act_calendar that the
   * single-view overload binds, and the views array is not examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    switch(layoutId) {
    }
    // For example, getDataBinder(c, new View[]{v}, R.layout.act_calendar) returns null, while
    // getDataBinder(c, v, R.layout.act_calendar) with v tagged "layout/act_calendar_0" returns a
    // binding. Only the single-view form produces bindings for these layouts.
    return null;
  }

  /**
   * This is the reverse lookup from a root view's tag string to its layout id. It accepts only the
   * exact "layout/<name>_0" strings listed below and returns 0 for everything else, so a result of
   * 0 means the tag is not one this mapper knows.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled before the switch because switching on a null String throws
    // NullPointerException in Java. Returning 0 here makes a missing tag look the same as an
    // unrecognised one.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then by equals, so the match is exact and
    // case-sensitive. "layout/act_signin_0" returns R.layout.act_signin, while
    // "Layout/act_signin_0", "layout/act_signin" and "layout/act_signin_0 " with a trailing space
    // all fall through to return 0. The cases follow no alphabetical order, which does not affect
    // the lookup, but two identical labels would stop the class from compiling.
    switch(tag) {
      // Example: a root view tagged "layout/act_questionnaire_0" maps to
      // R.layout.act_questionnaire. getDataBinder, given that id, then checks the very same
      // literal, so renaming a tag means editing this case and the matching getDataBinder branch
      // together.
      case "layout/act_questionnaire_0": {
        return R.layout.act_questionnaire;
      }
      // This case and the "_new" case further down are distinct labels.
      // "layout/act_causality_report_detail_0" returns the original report-detail id, and only the
      // string with "_new_0" returns R.layout.act_causality_report_detail_new.
      case "layout/act_causality_report_detail_0": {
        return R.layout.act_causality_report_detail;
      }
      case "layout/row_pa_type_image_0": {
        return R.layout.row_pa_type_image;
      }
      case "layout/act_sleep_data_0": {
        return R.layout.act_sleep_data;
      }
      case "layout/row_mood_homescreen_0": {
        return R.layout.row_mood_homescreen;
      }
      case "layout/frag_setting_loo_0": {
        return R.layout.frag_setting_loo;
      }
      case "layout/frag_setting_poo_0": {
        return R.layout.frag_setting_poo;
      }
      case "layout/row_exercise_homescreen_0": {
        return R.layout.row_exercise_homescreen;
      }
      case "layout/log_entry_item_category_selection_row_0": {
        return R.layout.log_entry_item_category_selection_row;
      }
      // The row-layout tag returns its own id, not the homescreen id. A lookup for
      // "layout/act_causality_homescreen_row_layout_0" followed by getDataBinder therefore builds
      // ActCausalityHomescreenRowLayoutBinding.
      case "layout/act_causality_homescreen_row_layout_0": {
        return R.layout.act_causality_homescreen_row_layout;
      }
      case "layout/frag_life_overall_enjoyment_0": {
        return R.layout.frag_life_overall_enjoyment;
      }
      case "layout/common_causality_search_below_custom_layout_0": {
        return R.layout.common_causality_search_below_custom_layout;
      }
      case "layout/act_drink_data_0": {
        return R.layout.act_drink_data;
      }
      case "layout/frag_setting_food_0": {
        return R.layout.frag_setting_food;
      }
      case "layout/common_log_data_top_portion_sleep_0": {
        return R.layout.common_log_data_top_portion_sleep;
      }
      case "layout/common_img_with_circle_with_properties_0": {
        return R.layout.common_img_with_circle_with_properties;
      }
      case "layout/act_forgotpassword_0": {
        return R.layout.act_forgotpassword;
      }
      case "layout/frag_setting_life_0": {
        return R.layout.frag_setting_life;
      }
      case "layout/act_exercise_data_0": {
        return R.layout.act_exercise_data;
      }
      case "layout/frag_setting_mood_0": {
        return R.layout.frag_setting_mood;
      }
      // The footer tag appears here even though its getDataBinder branch sits near the end of that
      // switch. Order matters in neither table; only the string and the id must agree with the
      // other table.
      case "layout/row_ad_footer_0": {
        return R.layout.row_ad_footer;
      }
      case "layout/act_supplements_data_0": {
        return R.layout.act_supplements_data;
      }
      case "layout/row_poo_homescreen_0": {
        return R.layout.row_poo_homescreen;
      }
      case "layout/act_setting_0": {
        return R.layout.act_setting;
      }
      case "layout/common_causality_header_0": {
        return R.layout.common_causality_header;
      }
      case "layout/frag_life_log_event_entry_0": {
        return R.layout.frag_life_log_event_entry;
      }
      case "layout/frag_mood_log_entry_0": {
        return R.layout.frag_mood_log_entry;
      }
      case "layout/frag_life_log_entry_0": {
        return R.layout.frag_life_log_entry;
      }
      case "layout/act_log_entry_sleep_wakeup_0": {
        return R.layout.act_log_entry_sleep_wakeup;
      }
      case "layout/act_causality_save_report_screen_0": {
        return R.layout.act_causality_save_report_screen;
      }
      case "layout/row_lifestyle_homescreen_0": {
        return R.layout.row_lifestyle_homescreen;
      }
      case "layout/act_signin_0": {
        return R.layout.act_signin;
      }
      case "layout/act_signup_0": {
        return R.layout.act_signup;
      }
      case "layout/row_pa_type_loader_0": {
        return R.layout.row_pa_type_loader;
      }
      case "layout/common_causality_categories_bottom_layout_0": {
        return R.layout.common_causality_categories_bottom_layout;
      }
      case "layout/log_entry_sensation_item_category_selection_row_0": {
        return R.layout.log_entry_sensation_item_category_selection_row;
      }
      case "layout/act_causality_categories_food_0": {
        return R.layout.act_causality_categories_food;
      }
      case "layout/act_generic_log_entry_0": {
        return R.layout.act_generic_log_entry;
      }
      // The stage1 and stage2 header tags differ only in the digit before "_0", and each returns
      // its own id. "layout/log_entry_header_stage3_0" has no case and returns 0.
      case "layout/log_entry_header_stage1_0": {
        return R.layout.log_entry_header_stage1;
      }
      case "layout/log_entry_header_stage2_0": {
        return R.layout.log_entry_header_stage2;
      }
      case "layout/act_life_data_0": {
        return R.layout.act_life_data;
      }
      case "layout/row_cause_effect_report_0": {
        return R.layout.row_cause_effect_report;
      }
      case "layout/row_sensation_homescreen_0": {
        return R.layout.row_sensation_homescreen;
      }
      case "layout/common_img_with_circle_with_multiple_properties_0": {
        return R.layout.common_img_with_circle_with_multiple_properties;
      }
      case "layout/frag_supplement_log_summary_0": {
        return R.layout.frag_supplement_log_summary;
      }
      case "layout/common_logs_data_top_portion_0": {
        return R.layout.common_logs_data_top_portion;
      }
      // Example: getLayoutId("layout/act_causality_report_detail_new_0") returns
      // R.layout.act_causality_report_detail_new. Passing that id to getDataBinder with the same
      // view builds ActCausalityReportDetailNewBinding, not the plain report-detail binding.
      case "layout/act_causality_report_detail_new_0": {
        return R.layout.act_causality_report_detail_new;
      }
      case "layout/act_log_entry_sleep_distruptor_0": {
        return R.layout.act_log_entry_sleep_distruptor;
      }
      case "layout/act_causality_categories_life_0": {
        return R.layout.act_causality_categories_life;
      }
      case "layout/log_entry_item_category_selection_row_type2_0": {
        return R.layout.log_entry_item_category_selection_row_type2;
      }
      case "layout/act_food_data_0": {
        return R.layout.act_food_data;
      }
      case "layout/frag_sleep_log_wakeup_entry_0": {
        return R.layout.frag_sleep_log_wakeup_entry;
      }
      // This is the round trip for the first getDataBinder branch. "layout/act_calendar_0" returns
      // R.layout.act_calendar, and that branch then accepts only this same string.
      case "layout/act_calendar_0": {
        return R.layout.act_calendar;
      }
      case "layout/act_causality_attributes_0": {
        return R.layout.act_causality_attributes;
      }
      case "layout/act_drink_homescreen_0": {
        return R.layout.act_drink_homescreen;
      }
      case "layout/act_loo_homescreen_0": {
        return R.layout.act_loo_homescreen;
      }
      case "layout/act_personal_assistant_0": {
        return R.layout.act_personal_assistant;
      }
      case "layout/common_header_0": {
        return R.layout.common_header;
      }
      case "layout/act_causality_exercise_0": {
        return R.layout.act_causality_exercise;
      }
      // The home row tag is listed here, and the plain "layout/row_sleepdreamlist_0" appears much
      // further down. The two never collide, because a String switch matches whole strings.
      case "layout/row_sleepdreamlist_home_0": {
        return R.layout.row_sleepdreamlist_home;
      }
      case "layout/act_mood_data_0": {
        return R.layout.act_mood_data;
      }
      case "layout/row_log_data_without_properties_0": {
        return R.layout.row_log_data_without_properties;
      }
      case "layout/row_search_criteria_0": {
        return R.layout.row_search_criteria;
      }
      case "layout/act_dashboard_0": {
        return R.layout.act_dashboard;
      }
      case "layout/act_causality_reportgeneration_screen_0": {
        return R.layout.act_causality_reportgeneration_screen;
      }
      // The key keeps the "casuality" spelling used in getDataBinder.
      // "layout/act_causality_demographic_0" is not a label here and returns 0.
      case "layout/act_casuality_demographic_0": {
        return R.layout.act_casuality_demographic;
      }
      case "layout/common_ring_circle_with_properties_mood_0": {
        return R.layout.common_ring_circle_with_properties_mood;
      }
      case "layout/act_supplement_homescreen_0": {
        return R.layout.act_supplement_homescreen;
      }
      case "layout/act_causality_loo_0": {
        return R.layout.act_causality_loo;
      }
      case "layout/act_causality_poo_0": {
        return R.layout.act_causality_poo;
      }
      case "layout/act_tutorial_0": {
        return R.layout.act_tutorial;
      }
      case "layout/frag_sleep_log_summary_0": {
        return R.layout.frag_sleep_log_summary;
      }
      case "layout/act_sensation_data_0": {
        return R.layout.act_sensation_data;
      }
      case "layout/row_log_data_with_properties_0": {
        return R.layout.row_log_data_with_properties;
      }
      // Example: "layout/dialog_common_input_0" returns R.layout.dialog_common_input, while
      // "layout/dialog_common_input" without the "_0" suffix returns 0. Every key in this switch
      // ends in "_0".
      case "layout/dialog_common_input_0": {
        return R.layout.dialog_common_input;
      }
      case "layout/row_mood_setting_0": {
        return R.layout.row_mood_setting;
      }
      case "layout/frag_setting_notification_0": {
        return R.layout.frag_setting_notification;
      }
      case "layout/frag_setting_sensations_0": {
        return R.layout.frag_setting_sensations;
      }
      case "layout/act_custom_datetime_picker_0": {
        return R.layout.act_custom_datetime_picker;
      }
      case "layout/frag_loo_log_summary_0": {
        return R.layout.frag_loo_log_summary;
      }
      // The key spells "excercise" to match R.layout.act_excercise_homescreen and the
      // getDataBinder literal. The spelling here must change together with those two if it ever
      // changes.
      case "layout/act_excercise_homescreen_0": {
        return R.layout.act_excercise_homescreen;
      }
      case "layout/row_cause_effect_horizontal_item_0": {
        return R.layout.row_cause_effect_horizontal_item;
      }
      case "layout/frag_setting_supplements_0": {
        return R.layout.frag_setting_supplements;
      }
      // The mood seekbar key and "layout/seekbar_with_intervals_labels2_0" further down are
      // separate labels that return different ids. A lookup with either string yields the id whose
      // getDataBinder branch expects that same string.
      case "layout/seekbar_with_intervals_labels_mood_0": {
        return R.layout.seekbar_with_intervals_labels_mood;
      }
      case "layout/common_causality_categories_header_0": {
        return R.layout.common_causality_categories_header;
      }
      case "layout/row_pa_type_button_0": {
        return R.layout.row_pa_type_button;
      }
      case "layout/act_causality_sensation_0": {
        return R.layout.act_causality_sensation;
      }
      case "layout/act_sleepdreamlist_0": {
        return R.layout.act_sleepdreamlist;
      }
      case "layout/act_past_log_0": {
        return R.layout.act_past_log;
      }
      case "layout/row_drink_homescreen_0": {
        return R.layout.row_drink_homescreen;
      }
      case "layout/frag_loo_log_entry_0": {
        return R.layout.frag_loo_log_entry;
      }
      case "layout/frag_setting_exercise_0": {
        return R.layout.frag_setting_exercise;
      }
      case "layout/seekbar_with_intervals_labels2_0": {
        return R.layout.seekbar_with_intervals_labels2;
      }
      case "layout/act_causality_categories_supplements_0": {
        return R.layout.act_causality_categories_supplements;
      }
      case "layout/row_life_log_event_entry_0": {
        return R.layout.row_life_log_event_entry;
      }
      case "layout/frag_drink_log_entry_summary_0": {
        return R.layout.frag_drink_log_entry_summary;
      }
      case "layout/frag_setting_drink_0": {
        return R.layout.frag_setting_drink;
      }
      case "layout/act_changepassword_0": {
        return R.layout.act_changepassword;
      }
      case "layout/act_causality_categories_drink_0": {
        return R.layout.act_causality_categories_drink;
      }
      case "layout/row_pa_type_text_0": {
        return R.layout.row_pa_type_text;
      }
      case "layout/row_horizontal_item_causality_report_detail_0": {
        return R.layout.row_horizontal_item_causality_report_detail;
      }
      case "layout/act_causality_homescreen_0": {
        return R.layout.act_causality_homescreen;
      }
      case "layout/row_loo_homescreen_0": {
        return R.layout.row_loo_homescreen;
      }
      // "logentry" is one word in this key, while "layout/row_log_entry_search_0" uses
      // underscores. Each string returns only its own layout id.
      case "layout/row_logentry_autocomplete_text_0": {
        return R.layout.row_logentry_autocomplete_text;
      }
      case "layout/frag_setting_sleep_0": {
        return R.layout.frag_setting_sleep;
      }
      case "layout/act_causality_categories_sleep_0": {
        return R.layout.act_causality_categories_sleep;
      }
      // This header layout sits among the other causality keys here but after the seekbar branches
      // in getDataBinder. Because both switches match by value, the differing positions cause no
      // mismatch.
      case "layout/causality_report_screen_header_layout_0": {
        return R.layout.causality_report_screen_header_layout;
      }
      case "layout/act_sleep_homescreen_0": {
        return R.layout.act_sleep_homescreen;
      }
      case "layout/frag_exercise_log_entry_0": {
        return R.layout.frag_exercise_log_entry;
      }
      case "layout/frag_supplement_log_entry_0": {
        return R.layout.frag_supplement_log_entry;
      }
      case "layout/act_causality_drink_0": {
        return R.layout.act_causality_drink;
      }
      case "layout/log_entry_item_category_selection_row2_0": {
        return R.layout.log_entry_item_category_selection_row2;
      }
      case "layout/row_causality_log_count_0": {
        return R.layout.row_causality_log_count;
      }
      case "layout/act_causality_categories_exercise_0": {
        return R.layout.act_causality_categories_exercise;
      }
      case "layout/act_datewiselogdata_0": {
        return R.layout.act_datewiselogdata;
      }
      case "layout/row_wakeup_category_0": {
        return R.layout.row_wakeup_category;
      }
      case "layout/act_causality_categories_loo_0": {
        return R.layout.act_causality_categories_loo;
      }
      case "layout/act_causality_categories_poo_0": {
        return R.layout.act_causality_categories_poo;
      }
      case "layout/act_causality_saved_report_list_0": {
        return R.layout.act_causality_saved_report_list;
      }
      case "layout/frag_exercise_overall_performace_intensity_0": {
        return R.layout.frag_exercise_overall_performace_intensity;
      }
      case "layout/act_log_entry_sleep_timer_0": {
        return R.layout.act_log_entry_sleep_timer;
      }
      case "layout/row_pastfoodlog_item_0": {
        return R.layout.row_pastfoodlog_item;
      }
      case "layout/act_poo_data_0": {
        return R.layout.act_poo_data;
      }
      case "layout/frag_sleep_log_entry_0": {
        return R.layout.frag_sleep_log_entry;
      }
      case "layout/row_dashboard_0": {
        return R.layout.row_dashboard;
      }
      case "layout/frag_poo_log_summary_0": {
        return R.layout.frag_poo_log_summary;
      }
      case "layout/act_sleep_log_entry_0": {
        return R.layout.act_sleep_log_entry;
      }
      case "layout/frag_setting_profile_0": {
        return R.layout.frag_setting_profile;
      }
      case "layout/frag_food_log_health_and_fullness_entry_0": {
        return R.layout.frag_food_log_health_and_fullness_entry;
      }
      case "layout/row_causality_report_detail_0": {
        return R.layout.row_causality_report_detail;
      }
      case "layout/act_food_homescreen_0": {
        return R.layout.act_food_homescreen;
      }
      // Example: getLayoutId("layout/row_log_entry_search_0") returns
      // R.layout.row_log_entry_search, and getDataBinder with that id and view returns
      // RowLogEntrySearchBinding.
      case "layout/row_log_entry_search_0": {
        return R.layout.row_log_entry_search;
      }
      case "layout/act_welcome_login_0": {
        return R.layout.act_welcome_login;
      }
      case "layout/frag_food_log_summary_0": {
        return R.layout.frag_food_log_summary;
      }
      case "layout/frag_exercise_log_workout_entry_0": {
        return R.layout.frag_exercise_log_workout_entry;
      }
      case "layout/act_tutorial_list_0": {
        return R.layout.act_tutorial_list;
      }
      case "layout/act_poo_homescreen_0": {
        return R.layout.act_poo_homescreen;
      }
      case "layout/frag_questionnaire_final_0": {
        return R.layout.frag_questionnaire_final;
      }
      case "layout/act_causality_food_0": {
        return R.layout.act_causality_food;
      }
      case "layout/row_supplement_homescreen_0": {
        return R.layout.row_supplement_homescreen;
      }
      // The key keeps "causalty" to match R.layout.act_causalty_sleep and the getDataBinder
      // literal. A tag reading "causality" at this spot returns 0.
      case "layout/act_causalty_sleep_0": {
        return R.layout.act_causalty_sleep;
      }
      // The plain row key returns R.layout.row_sleepdreamlist. The "_home" variant earlier in this
      // switch returns a different id, so the two rows stay distinguishable through the round
      // trip.
      case "layout/row_sleepdreamlist_0": {
        return R.layout.row_sleepdreamlist;
      }
      case "layout/row_food_homescreen_0": {
        return R.layout.row_food_homescreen;
      }
      case "layout/act_log_entry_sleep_dreamlog_0": {
        return R.layout.act_log_entry_sleep_dreamlog;
      }
      case "layout/frag_exercise_log_summary_0": {
        return R.layout.frag_exercise_log_summary;
      }
      case "layout/act_causality_supplements_0": {
        return R.layout.act_causality_supplements;
      }
      case "layout/frag_drink_log_entry_overall_hydration_0": {
        return R.layout.frag_drink_log_entry_overall_hydration;
      }
      case "layout/act_causality_life_0": {
        return R.layout.act_causality_life;
      }
      case "layout/log_entry_item_display_row_0": {
        return R.layout.log_entry_item_display_row;
      }
      case "layout/act_causality_mood_0": {
        return R.layout.act_causality_mood;
      }
      case "layout/act_terms_and_conditions_0": {
        return R.layout.act_terms_and_conditions;
      }
      case "layout/row_sleep_homescreen_0": {
        return R.layout.row_sleep_homescreen;
      }
      case "layout/act_loo_data_0": {
        return R.layout.act_loo_data;
      }
      case "layout/row_dashboard_itemicon_0": {
        return R.layout.row_dashboard_itemicon;
      }
      // The key spells "favoirtes" to match R.layout.act_search_favoirtes and its getDataBinder
      // branch. Any other spelling of the tag returns 0.
      case "layout/act_search_favoirtes_0": {
        return R.layout.act_search_favoirtes;
      }
      case "layout/act_lifestyle_homescreen_0": {
        return R.layout.act_lifestyle_homescreen;
      }
      case "layout/act_causality_sleep_hours_slept_0": {
        return R.layout.act_causality_sleep_hours_slept;
      }
      case "layout/act_tutorial_logging_0": {
        return R.layout.act_tutorial_logging;
      }
      case "layout/frag_life_log_summary_0": {
        return R.layout.frag_life_log_summary;
      }
      case "layout/frag_poo_log_entry_0": {
        return R.layout.frag_poo_log_entry;
      }
      case "layout/act_sensation_homescreen_0": {
        return R.layout.act_sensation_homescreen;
      }
      case "layout/act_mood_homescreen_0": {
        return R.layout.act_mood_homescreen;
      }
      case "layout/frag_drink_log_entry_0": {
        return R.layout.frag_drink_log_entry;
      }
      case "layout/frag_sensation_log_entry_0": {
        return R.layout.frag_sensation_log_entry;
      }
      case "layout/dialog_show_itemname_0": {
        return R.layout.dialog_show_itemname;
      }
      case "layout/frag_sensation_log_summary_0": {
        return R.layout.frag_sensation_log_summary;
      }
      // The sleep header key is distinct from "layout/log_entry_header_stage1_0" near the top of
      // this switch. Each returns its own id, matching the separate getDataBinder branches.
      case "layout/sleep_log_entry_header_stage1_0": {
        return R.layout.sleep_log_entry_header_stage1;
      }
      case "layout/frag_food_log_entry_0": {
        return R.layout.frag_food_log_entry;
      }
      // The last case has no special role, since a String switch does not depend on label order. A
      // new tag can be added anywhere in the list as long as its string appears only once.
      case "layout/act_causality_search_past_report_screen_0": {
        return R.layout.act_causality_search_past_report_screen;
      }
    }
    // Any non-null string without a case ends here. The result 0 never equals an R.layout value,
    // so passing it on to getDataBinder falls past every case and returns null.
    return 0;
  }
  /**
   * Turns a BR field id into that field's name for code that needs the name instead of the int.
   * Five ids are recognised, and any other id gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The case labels are fully qualified com.dorsarex.BR constants, so they must be compile-time
    // constants with distinct values, or the switch will not compile. Each returned string matches
    // its field's name; for example, BR.dataBindModel gives "dataBindModel".
    switch (id) {
      // The leading underscore is kept, so convertBrIdToString(BR._all) returns "_all", not "all".
      case com.dorsarex.BR._all: return "_all";
      case com.dorsarex.BR.binding: return "binding";
      case com.dorsarex.BR.data: return "data";
      case com.dorsarex.BR.dataBindModel: return "dataBindModel";
      case com.dorsarex.BR.logTypeTheme: return "logTypeTheme";
    }
    // An unknown id returns null rather than throwing. String concatenation would turn that null
    // into the text "null", so callers building messages from the result should check it first.
    return null;
  }
}
