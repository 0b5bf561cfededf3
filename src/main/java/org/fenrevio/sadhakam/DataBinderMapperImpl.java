/*
 * Maps this module's data-bound layouts to binding classes and back. getDataBinder turns an
 * R.layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the one tag that layout accepts, and builds that layout's binding. getLayoutId goes from
 * a tag back to the R.layout id through InnerLayoutIdLookup. The constants, the SparseIntArray
 * entries, the switch cases and the sKeys entries describe the same 23 layouts, so adding or
 * removing a layout touches all four. Unknown layouts yield null, and collectDependencies lists
 * four other mappers.
 */
package org.fenrevio.sadhakam;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.fenrevio.sadhakam.databinding.ChallengeGuidanceBindingImpl;
import org.fenrevio.sadhakam.databinding.ChallengeCardBinding;
import org.fenrevio.sadhakam.databinding.ChallengeHearBindingImpl;
import org.fenrevio.sadhakam.databinding.ChallengeVideoBindingImpl;
import org.fenrevio.sadhakam.databinding.HearBinding;
import org.fenrevio.sadhakam.databinding.PremiumBinding;
import org.fenrevio.sadhakam.databinding.PremiumBuyRentBindingImpl;
import org.fenrevio.sadhakam.databinding.PremiumOfferBinding;
import org.fenrevio.sadhakam.databinding.PremiumWarningBinding;
import org.fenrevio.sadhakam.databinding.PriceBinding;
import org.fenrevio.sadhakam.databinding.PromptBinding;
import org.fenrevio.sadhakam.databinding.QuizCardBinding;
import org.fenrevio.sadhakam.databinding.SelfPromotionBindingImpl;
import org.fenrevio.sadhakam.databinding.SkillCardBindingImpl;
import org.fenrevio.sadhakam.databinding.SkillDashboardBinding;
import org.fenrevio.sadhakam.databinding.SkillDescriptionBinding;
import org.fenrevio.sadhakam.databinding.SwaramPanelBinding;
import org.fenrevio.sadhakam.databinding.SwaramStatsBinding;
import org.fenrevio.sadhakam.databinding.DrillBinding;
import org.fenrevio.sadhakam.databinding.AnswerBinding;
import org.fenrevio.sadhakam.databinding.ExerciseCardBinding;
import org.fenrevio.sadhakam.databinding.ExerciseVerdictBinding;
import org.fenrevio.sadhakam.databinding.LevelRowBindingImpl;

/**
 * Only the single-view getDataBinder builds bindings. Its 23 cases each construct a different
 * binding class, so no two layouts share one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local constants run from 1 to 23 without gaps. They must stay positive, because a
     * SparseIntArray lookup of an unknown id yields 0, which getDataBinder reads as a layout this
     * module does not handle.
     */
    private static final int LAYOUT_ACTIVITYCHALLENGE = 1;

    private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

    private static final int LAYOUT_ACTIVITYSKILLHOME = 3;

    private static final int LAYOUT_CHALLENGEGUIDANCEANSWER = 4;

    private static final int LAYOUT_CHALLENGEGUIDANCEHEAR = 5;

    private static final int LAYOUT_CHALLENGEGUIDANCEPROMPT = 6;

    private static final int LAYOUT_CHALLENGEGUIDANCEVIDEO = 7;

    private static final int LAYOUT_CHALLENGEGUIDANCEVOLUME = 8;

    private static final int LAYOUT_CHOICESKEYBOARD = 9;

    private static final int LAYOUT_CUE = 10;

    private static final int LAYOUT_EXERCISE = 11;

    private static final int LAYOUT_EXERCISECOMPLETION = 12;

    private static final int LAYOUT_LAYOUTSKILLCARD = 13;

    private static final int LAYOUT_LEVEL = 14;

    private static final int LAYOUT_PREMIUM = 15;

    private static final int LAYOUT_PREMIUMBUYRENT = 16;

    private static final int LAYOUT_PREMIUMINAPPCONFIRMATION = 17;

    private static final int LAYOUT_PREMIUMINAPPWARNING = 18;

    private static final int LAYOUT_PREMIUMITEMCARD = 19;

    private static final int LAYOUT_QUESTION = 20;

    private static final int LAYOUT_SELFPROMOTION = 21;

    private static final int LAYOUT_SKILLHEADER = 22;

    private static final int LAYOUT_SWARAMSTAT = 23;

    /**
     * The capacity of 23 matches the entries below. Keys are R.layout ids and values are the
     * constants above. An id missing here makes getDataBinder return null even if a case exists
     * for its constant.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);
    static {
        // Example: R.layout.cue is stored against 10, so a cue view later lands in the LAYOUT_CUE
        // case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge, LAYOUT_ACTIVITYCHALLENGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_home, LAYOUT_ACTIVITYSKILLHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_guidance_answer, LAYOUT_CHALLENGEGUIDANCEANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_guidance_hear, LAYOUT_CHALLENGEGUIDANCEHEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_guidance_prompt, LAYOUT_CHALLENGEGUIDANCEPROMPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_guidance_video, LAYOUT_CHALLENGEGUIDANCEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_guidance_volume, LAYOUT_CHALLENGEGUIDANCEVOLUME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choices_keyboard, LAYOUT_CHOICESKEYBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cue, LAYOUT_CUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise, LAYOUT_EXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_completion, LAYOUT_EXERCISECOMPLETION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_skill_card, LAYOUT_LAYOUTSKILLCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level, LAYOUT_LEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium, LAYOUT_PREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_buy_rent, LAYOUT_PREMIUMBUYRENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_inapp_confirmation, LAYOUT_PREMIUMINAPPCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_inapp_warning, LAYOUT_PREMIUMINAPPWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_item_card, LAYOUT_PREMIUMITEMCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question, LAYOUT_QUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_promotion, LAYOUT_SELFPROMOTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_header, LAYOUT_SKILLHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swaram_stat, LAYOUT_SWARAMSTAT);
    }

    /**
     * Returns the binding for a single-root view, or null when layoutId is not one of this
     * module's layouts. For a known layout the view's tag decides the outcome. A null tag throws
     * RuntimeException, and any tag other than that layout's tag throws IllegalArgumentException,
     * so a known layout never yields null here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // get returns 0 for an absent key, for example a layout id this table does not list.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a missing tag fails the same way for every
            // layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case accepts exactly one tag, of the form "layout/<name>_0". Any other tag
                // for the same layout, such as "layout/activity_challenge_1", reaches the throw
                // below, and the message includes the tag that was received.
                case  LAYOUT_ACTIVITYCHALLENGE: {
                    if ("layout/activity_challenge_0".equals(tag)) {
                        return new ChallengeGuidanceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_challenge is invalid. Received: " + tag);
                }
                // Trace: R.layout.activity_dashboard maps to 2 and lands here. With the tag
                // "layout/activity_dashboard_0", the result is a new SkillDashboardBinding built
                // on the given component and view.
                case  LAYOUT_ACTIVITYDASHBOARD: {
                    if ("layout/activity_dashboard_0".equals(tag)) {
                        return new SkillDashboardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                // The literal's equals does the comparison, so a tag object that is not a String
                // is rejected, even if its toString text matches.
                case  LAYOUT_ACTIVITYSKILLHOME: {
                    if ("layout/activity_skill_home_0".equals(tag)) {
                        return new DrillBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_skill_home is invalid. Received: " + tag);
                }
                case  LAYOUT_CHALLENGEGUIDANCEANSWER: {
                    if ("layout/challenge_guidance_answer_0".equals(tag)) {
                        return new AnswerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for challenge_guidance_answer is invalid. Received: " + tag);
                }
                case  LAYOUT_CHALLENGEGUIDANCEHEAR: {
                    if ("layout/challenge_guidance_hear_0".equals(tag)) {
                        return new HearBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for challenge_guidance_hear is invalid. Received: " + tag);
                }
                case  LAYOUT_CHALLENGEGUIDANCEPROMPT: {
                    if ("layout/challenge_guidance_prompt_0".equals(tag)) {
                        return new PromptBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for challenge_guidance_prompt is invalid. Received: " + tag);
                }
                // Binding class names do not always follow layout names. When renaming or
                // replacing a binding class, find the case by its tag string rather than by the
                // class name.
                case  LAYOUT_CHALLENGEGUIDANCEVIDEO: {
                    if ("layout/challenge_guidance_video_0".equals(tag)) {
                        return new ChallengeVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for challenge_guidance_video is invalid. Received: " + tag);
                }
                // Example: a challenge_guidance_volume view tagged
                // "layout/challenge_guidance_volume_0" gets a ChallengeHearBindingImpl.
                // HearBinding instead serves challenge_guidance_hear above.
                case  LAYOUT_CHALLENGEGUIDANCEVOLUME: {
                    if ("layout/challenge_guidance_volume_0".equals(tag)) {
                        return new ChallengeHearBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for challenge_guidance_volume is invalid. Received: " + tag);
                }
                case  LAYOUT_CHOICESKEYBOARD: {
                    if ("layout/choices_keyboard_0".equals(tag)) {
                        return new SwaramPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for choices_keyboard is invalid. Received: " + tag);
                }
                // cue maps to 10, and its tag "layout/cue_0" is also a key in sKeys, so
                // getLayoutId("layout/cue_0") and this case agree on the same layout.
                case  LAYOUT_CUE: {
                    if ("layout/cue_0".equals(tag)) {
                        return new QuizCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cue is invalid. Received: " + tag);
                }
                case  LAYOUT_EXERCISE: {
                    if ("layout/exercise_0".equals(tag)) {
                        return new ExerciseCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for exercise is invalid. Received: " + tag);
                }
                case  LAYOUT_EXERCISECOMPLETION: {
                    if ("layout/exercise_completion_0".equals(tag)) {
                        return new ExerciseVerdictBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for exercise_completion is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSKILLCARD: {
                    if ("layout/layout_skill_card_0".equals(tag)) {
                        return new SkillCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_skill_card is invalid. Received: " + tag);
                }
                case  LAYOUT_LEVEL: {
                    if ("layout/level_0".equals(tag)) {
                        return new LevelRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for level is invalid. Received: " + tag);
                }
                case  LAYOUT_PREMIUM: {
                    if ("layout/premium_0".equals(tag)) {
                        return new PremiumBuyRentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for premium is invalid. Received: " + tag);
                }
                // premium_buy_rent binds through PremiumOfferBinding, while
                // PremiumBuyRentBindingImpl serves premium above. When looking up a layout's
                // binding, follow the case, not the class name.
                case  LAYOUT_PREMIUMBUYRENT: {
                    if ("layout/premium_buy_rent_0".equals(tag)) {
                        return new PremiumOfferBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for premium_buy_rent is invalid. Received: " + tag);
                }
                // premium_inapp_confirmation gets PremiumBinding, and premium_inapp_warning below
                // gets PremiumWarningBinding.
                case  LAYOUT_PREMIUMINAPPCONFIRMATION: {
                    if ("layout/premium_inapp_confirmation_0".equals(tag)) {
                        return new PremiumBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for premium_inapp_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_PREMIUMINAPPWARNING: {
                    if ("layout/premium_inapp_warning_0".equals(tag)) {
                        return new PremiumWarningBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for premium_inapp_warning is invalid. Received: " + tag);
                }
                case  LAYOUT_PREMIUMITEMCARD: {
                    if ("layout/premium_item_card_0".equals(tag)) {
                        return new PriceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for premium_item_card is invalid. Received: " + tag);
                }
                case  LAYOUT_QUESTION: {
                    if ("layout/question_0".equals(tag)) {
                        return new ChallengeCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for question is invalid. Received: " + tag);
                }
                case  LAYOUT_SELFPROMOTION: {
                    if ("layout/self_promotion_0".equals(tag)) {
                        return new SelfPromotionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for self_promotion is invalid. Received: " + tag);
                }
                case  LAYOUT_SKILLHEADER: {
                    if ("layout/skill_header_0".equals(tag)) {
                        return new SkillDescriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for skill_header is invalid. Received: " + tag);
                }
                // The last constant, 23, equals the sizes given to both lookup tables. A further
                // layout would take 24 and needs entries in both tables as well as a case here.
                case  LAYOUT_SWARAMSTAT: {
                    if ("layout/swaram_stat_0".equals(tag)) {
                        return new SwaramStatsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for swaram_stat is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because
        // every known constant has a case that either returns or throws.
        return null;
    }

    /**
     * Multi-root variant. It returns null for a null or empty array, and returns null in every
     * other case too. For a layout of this module it only requires the first view to carry a tag,
     * throwing RuntimeException if it has none.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the other roots are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to its R.layout id. A null or unknown tag gives 0, the same
     * value that means "no layout" in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first call initialises InnerLayoutIdLookup and fills sKeys, because a nested class's
        // static block runs on first use.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Checking tmpVal for null avoids unboxing a missing entry, which would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The name is read off the one BR of the app's modules, so the two cannot disagree.
        for (java.lang.reflect.Field field : org.fenrevio.common.components.BR.class.getFields()) {
            try {
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field ends the whole search with null instead of moving on to
                // the next field.
                return null;
            }
        }
        // An id that no BR field holds gives null.
        return null;
    }

    /**
     * Lists four mappers in a fixed order: the library base adapters, Epoxy's data binding support
     * and two org.fenrevio.common modules. The ArrayList is sized exactly for them, and each call
     * builds new instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new org.fenrevio.common.audio.DataBinderMapperImpl());
        result.add(new org.fenrevio.common.components.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class whose static map loads only when getLayoutId first runs. Its keys are the same
     * tag strings the switch compares, and its values are the same R.layout ids that
     * INTERNAL_LAYOUT_ID_LOOKUP uses, so the two tables must list the same layouts.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

        static {
            // Example: "layout/activity_challenge_0" maps back to R.layout.activity_challenge,
            // which INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
            sKeys.put("layout/activity_challenge_0", org.fenrevio.sadhakam.R.layout.activity_challenge);
            sKeys.put("layout/activity_dashboard_0", org.fenrevio.sadhakam.R.layout.activity_dashboard);
            sKeys.put("layout/activity_skill_home_0", org.fenrevio.sadhakam.R.layout.activity_skill_home);
            sKeys.put("layout/challenge_guidance_answer_0", org.fenrevio.sadhakam.R.layout.challenge_guidance_answer);
            sKeys.put("layout/challenge_guidance_hear_0", org.fenrevio.sadhakam.R.layout.challenge_guidance_hear);
            sKeys.put("layout/challenge_guidance_prompt_0", org.fenrevio.sadhakam.R.layout.challenge_guidance_prompt);
            sKeys.put("layout/challenge_guidance_video_0", org.fenrevio.sadhakam.R.layout.challenge_guidance_video);
            sKeys.put("layout/challenge_guidance_volume_0", org.fenrevio.sadhakam.R.layout.challenge_guidance_volume);
            sKeys.put("layout/choices_keyboard_0", org.fenrevio.sadhakam.R.layout.choices_keyboard);
            sKeys.put("layout/cue_0", org.fenrevio.sadhakam.R.layout.cue);
            sKeys.put("layout/exercise_0", org.fenrevio.sadhakam.R.layout.exercise);
            sKeys.put("layout/exercise_completion_0", org.fenrevio.sadhakam.R.layout.exercise_completion);
            sKeys.put("layout/layout_skill_card_0", org.fenrevio.sadhakam.R.layout.layout_skill_card);
            sKeys.put("layout/level_0", org.fenrevio.sadhakam.R.layout.level);
            sKeys.put("layout/premium_0", org.fenrevio.sadhakam.R.layout.premium);
            sKeys.put("layout/premium_buy_rent_0", org.fenrevio.sadhakam.R.layout.premium_buy_rent);
            sKeys.put("layout/premium_inapp_confirmation_0", org.fenrevio.sadhakam.R.layout.premium_inapp_confirmation);
            sKeys.put("layout/premium_inapp_warning_0", org.fenrevio.sadhakam.R.layout.premium_inapp_warning);
            sKeys.put("layout/premium_item_card_0", org.fenrevio.sadhakam.R.layout.premium_item_card);
            sKeys.put("layout/question_0", org.fenrevio.sadhakam.R.layout.question);
            sKeys.put("layout/self_promotion_0", org.fenrevio.sadhakam.R.layout.self_promotion);
            sKeys.put("layout/skill_header_0", org.fenrevio.sadhakam.R.layout.skill_header);
            sKeys.put("layout/swaram_stat_0", org.fenrevio.sadhakam.R.layout.swaram_stat);
        }
    }
}
