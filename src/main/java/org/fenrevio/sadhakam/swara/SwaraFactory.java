/*
 * Chooses the element type from the text: any slash makes a CompositeSwara, otherwise the whole
 * text is parsed as a single SwaraNode.
 */
package org.fenrevio.sadhakam.swara;

public class SwaraFactory {
    public static SwaraElement createSwara(String text) {
        return text.contains("/")
                ? new CompositeSwara(text)
                : SwaraNode.parse(text);
    }
}
