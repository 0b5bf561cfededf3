/*
 * Keeps, for each question swara, the answers given to it with the newest first, and reports how
 * often the latest hundred of them count as right. The constructor rebuilds these queues from
 * stored sessions, and recordAnswer adds live answers at the front. The percent and text getters
 * share one hit count and one window count. Group getters sum both counts over a pair and its
 * variants before dividing.
 */
package org.fenrevio.sadhakam.stats;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.annimon.stream.Stream;

import com.google.common.collect.Lists;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.audio.swaram.SwaraLookup;
import org.fenrevio.common.audio.swaram.SwaraPair;

public class RecentAccuracy extends BaseObservable {

    /**
     * Maps each question swara to its given answers, with the newest at the head.
     */
    private final Map<Swara, Deque<Swara>> recentAnswers;

    /**
     * Sessions are ordered by the time of their last span, newest first, and each session's
     * answers are reversed, so each deque head is the latest answer overall. Sessions without
     * spans are left out.
     */
    RecentAccuracy(@NonNull Map<String, List<ExerciseSession>> sessions) {
        //flatten all session answers into a deque of <swara>
        //order in reverse chronological order
        List<ExerciseSession> sorted = Stream.of(sessions)
                .flatMap(x -> Stream.of(x.getValue()))
                .filter(x -> x.lastTimestamp() != null)
                .sorted((x, y) -> Long.compare(y.lastTimestamp().getTime(), x.lastTimestamp().getTime()))
                .toList();

        recentAnswers = new HashMap<>();
        for (Swara swara : Swara.allSwaras) {
            List<Swara> answerSwaras = Stream.of(sorted)
                    .flatMap(session -> Stream.of(Lists.reverse(session.getAnswersFor(swara))))
                    .map(SwaraLookup::lookupSwara)
                    .toList();

            // Every swara in Swara.allSwaras gets a deque, even an empty one.
            recentAnswers.put(swara, new ArrayDeque<>(answerSwaras));
        }
    }

    //count correct recent answers for the given swara
    private int countRecentHits(@NonNull Swara s) {
        // Only the 100 newest answers count.
        List<Swara> responses = recentAnswersFor(s, 100);
        if (responses == null) return 0;
        // A hit is any answer that SwaraLookup.isSameOrInPair treats as the same as s, not only an
        // identical swara.
        return (int) Stream.of(responses).filter(x -> SwaraLookup.isSameOrInPair(x, s)).count();
    }

    /**
     * Sums hits over the pair and its variants. Paired with countGroupRecent, this weights each
     * member by how many answers it has, so 8 of 10 and 1 of 2 give 9 of 12, which is 75 percent.
     */
    private int countGroupHits(@NonNull SwaraPair group) {
        return Stream.of(expandGroup(group))
                .map(this::countRecentHits)
                .mapToInt(Integer::intValue)
                .sum();
    }

    private List<Swara> expandGroup(@NonNull SwaraPair group) {
        List<Swara> expanded = new ArrayList<>(group.getVariants());
        expanded.add(group);
        return expanded;
    }

    private List<Swara> recentAnswersFor(@NonNull Swara s, int windowSize) {
        // limit keeps the head of the deque, which holds the newest answers.
        return Stream.of(recentAnswers.get(s)).limit(windowSize).toList();
    }

    private int percentOf(int count, int max) {
        // For example, 7 of 9 gives 77, and no answers gives 0.
        if (max != 0) return count * 100 / max;
        return 0;
    }

    private String formatTenths(int count, int max) {
        int tenths = 0;
        int floor = 0;
        if (max != 0) {
            floor = 10;
            // Truncates to whole tenths, so 7 of 9 gives 7/10, and no answers gives 0/0.
            tenths = count * 10 / max;
        }
        return String.format(Locale.ENGLISH, "%d/%d", tenths, floor);
    }

    private int countRecent(@NonNull Swara s) {
        List<Swara> recent = recentAnswersFor(s, 100);
        return recent != null ? recent.size() : 0;
    }

    private int countGroupRecent(@NonNull SwaraPair group) {
        return Stream.of(expandGroup(group))
                .map(this::countRecent)
                .mapToInt(Integer::intValue)
                .sum();
    }

    public int getAccuracyPercent(@NonNull Swara s) {
        return percentOf(countRecentHits(s), countRecent(s));
    }

    public int getGroupAccuracyPercent(@NonNull SwaraPair group) {
        return percentOf(countGroupHits(group), countGroupRecent(group));
    }

    public String getAccuracyText(@NonNull Swara s) {
        return formatTenths(countRecentHits(s), countRecent(s));
    }

    public String getGroupAccuracyText(@NonNull SwaraPair group) {
        return formatTenths(countGroupHits(group), countGroupRecent(group));
    }

    void recordAnswer(@NonNull Swara s, @NonNull Swara response) {
        // Covers swaras that the constructor did not seed from Swara.allSwaras.
        if (recentAnswers.get(s) == null)
            recentAnswers.put(s, new ArrayDeque<>());
        // push adds at the head, matching the newest-first order the constructor builds.
        recentAnswers.get(s).push(response);
    }

}
