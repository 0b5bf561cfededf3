package org.fenrevio.sadhakam.di;

/**
 * Supplies AppModule.Companion.getChallengeSeconds (ChallengeViewModel's 6th argument), boxed to
 * Integer on each get().
 */
public final class ProvideExerciseEvaluatorFactory implements dagger.internal.Factory<Integer> {
  @Override
  public Integer get() {
    return provideMinSkills();
  }

  public static ProvideExerciseEvaluatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int provideMinSkills() {
    return AppModule.Companion.getChallengeSeconds();
  }

  private static final class InstanceHolder {
    private static final ProvideExerciseEvaluatorFactory INSTANCE = new ProvideExerciseEvaluatorFactory();
  }
}
