/*
 * Each setter returns a QueryBuilder, so calls can be chained.
 */
package org.fenrevio.sadhakam;

import org.fenrevio.sadhakam.challenge.BaseQuestion;

public interface QueryBuilder {
    QueryBuilder setLabel(CharSequence expected);
    QueryBuilder setChallenge(BaseQuestion challengeView);
}
