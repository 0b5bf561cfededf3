/*
 * Turns exercise and home-screen events into Firebase Analytics calls through the inherited
 * logEvent, keying every parameter and event by its enum constant name. Parameter bundles are
 * layered: exerciseParams adds the session skill and an exercise id, sessionParams adds the
 * challenge id for the session's current exercise, and resultParams adds score counts on top. An
 * absent skill, exercise or challenge leaves its key out instead of logging null.
 */
package org.fenrevio.sadhakam.cloud;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.common.audio.analytics.BaseEventLogger;
import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.skill.SkillType;
import org.fenrevio.sadhakam.stats.ExerciseScore;

public class ExerciseAnalytics extends BaseEventLogger {
  private final SessionViewModel session;

  public ExerciseAnalytics(FirebaseAnalytics analytics, SessionViewModel session) {
    super(analytics);
    this.session = session;
  }

  public enum EventName {
    SwaraGyanamHomeLaunched,
    SwaraSadhakamHomeLaunched,
    ExerciseLaunched,
    ExerciseCompletionDialogShown,
    ExerciseScoreShared,
    KattaiSelectionLaunched,
    PremiumLaunched
  }

  /**
   * Reads the exercise from the session, not from a caller, so result events describe whatever the
   * session holds when they fire.
   */
  private Bundle sessionParams() {
    Bundle params = exerciseParams(session.getExercise());

    if (session.getChallenge() != null) {
      params.putString(ParamKey.Challenge.name(), session.getChallenge().getId());
    }

    return params;
  }

  public enum ParamKey {
    Skill,
    Exercise,
    Challenge,
    Challenges,
    CorrectAnswers,
    Star,
  }

  /**
   * The skill always comes from the session, even when a different exercise is passed in.
   */
  private Bundle exerciseParams(Exercise exercise) {
    Bundle params = new Bundle();

    if (session.getSkill() != null) {
      params.putString(ParamKey.Skill.name(), session.getSkill().name());
    }

    if (exercise != null) {
      params.putString(ParamKey.Exercise.name(), exercise.getId());
    }

    return params;
  }

  private Bundle resultParams(ExerciseScore score) {
    Bundle params = sessionParams();
    params.putInt(ParamKey.Challenges.name(), score.getTotal());
    params.putInt(ParamKey.CorrectAnswers.name(), score.getCorrect());
    params.putInt(ParamKey.Star.name(), score.getTier());

    return params;
  }

  public void logCompletionDialogShown(ExerciseScore score) {
    logEvent(EventName.ExerciseCompletionDialogShown.name(), resultParams(score));
  }

  public void logExerciseLaunched(Exercise exercise) {
    logEvent(EventName.ExerciseLaunched.name(), exerciseParams(exercise));
  }

  public void logScoreShared(ExerciseScore score) {
    logEvent(EventName.ExerciseScoreShared.name(), resultParams(score));
  }

  /**
   * Only SwaraSadhakam changes the event; every other skill logs SwaraGyanamHomeLaunched, and a
   * null skill throws NullPointerException at the switch.
   */
  public void logHomeLaunched(SkillType skill) {
    EventName name = EventName.SwaraGyanamHomeLaunched;

    switch (skill) {
      case SwaraSadhakam:
        name = EventName.SwaraSadhakamHomeLaunched;
    }

    logEvent(name.name(), new Bundle());
  }
}
