/*
 * Declares three chained setters, for a sequence id, a choices view model and a question, each
 * returning the builder.
 */
package org.fenrevio.sadhakam;

import org.fenrevio.sadhakam.challenge.ChoicesViewModel;
import org.fenrevio.sadhakam.challenge.Question;

public interface ChallengeModelBuilder {
  ChallengeModelBuilder setSequenceId(CharSequence sequenceId);
  ChallengeModelBuilder setChallengeViewModel(ChoicesViewModel presenter);
  ChallengeModelBuilder setChallengeResult(Question question);
}
