/*
 * Builds Firebase topic names with an environment prefix and tells whether a given name belongs to
 * the news-letter or the app-wide family. The prefix comes from comparing constant strings, so
 * only the "real_" branch can match.
 */
package com.ixleren.app.fanluv.firebase;

public class Topics {
    private static final String TOPIC_NEWS_LETTER = "news_letter";

    // topic names are prefixed with the build environment
    public static String getNewsLetter(int spaceId) {
        if ("real".equals("local")) {
            return String.format("local_news_letter_%d", spaceId);
        } else if ("real".equals("test")) {
            return String.format("test_news_letter_%d", spaceId);
        } else if ("real".equals("real")) {
            return String.format("real_news_letter_%d", spaceId);
        }

        return "";
    }

    public static boolean isNewsLetter(String topic) {
        // True only when "news_letter" appears after the first character, e.g. index 5 in
        // "real_news_letter_12"; a name that starts with it returns false.
        return topic.indexOf(TOPIC_NEWS_LETTER) > 0;
    }

    private static final String TOPIC_FANLUV = "fanluv";

    public static String getFanluv() {
        if ("real".equals("local")) {
            return String.format("local_fanluv");
        } else if ("real".equals("test")) {
            return String.format("test_fanluv");
        } else if ("real".equals("real")) {
            return String.format("real_fanluv");
        }

        return "";
    }

    /**
     * Same rule as isNewsLetter: "fanluv" must appear after position 0, as in "real_fanluv".
     */
    public static boolean isFanluv(String topic) {
        return topic.indexOf(TOPIC_FANLUV) > 0;
    }
}
