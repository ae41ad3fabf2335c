/*
 * Keeps the device's Firebase Cloud Messaging topic subscriptions in line with the user's data.
 * resetAllTopics takes a list of topic names and first fixes the single app-wide topic, then the
 * news-letter topics. News-letter topics come from the user's spaces whose type is 2. Topics
 * missing from the list are subscribed, and news-letter topics with no matching space are
 * unsubscribed, with each pass capped by initCount. Single-space helpers add or remove one
 * news-letter topic, and getToken returns the current instance token.
 */
package com.ixleren.app.fanluv.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.library.Logger;

import java.util.HashMap;
import java.util.List;

public class FirebaseUtils {
    private static FirebaseUtils instance = null;

    private FirebaseUtils() {
    }

    /**
     * Lazily created on first call with no locking.
     */
    public static FirebaseUtils getInstance() {
        if (instance == null) {
            instance = new FirebaseUtils();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * The maps are used only as sets; the value 1 has no meaning.
     */
    private void resetNewsLetterTopics(List<String> topics, int initCount) {
        Logger.d("### resetNewsLetterTopics " + topics.size() + " initCount " + initCount);

        List<SpaceInfo> spaces = UserData.getInstance().getUserSpaces();

        // param to map
        HashMap<String, Integer> mapTopics = new HashMap<String, Integer>();
        for (String topic : topics) {
            if (Topics.isNewsLetter(topic)) {
                mapTopics.put(topic, 1);
            }
        }

        // const to map
        HashMap<String, Integer> mapSpaceTopics = new HashMap<String, Integer>();
        for (SpaceInfo space : spaces) {
            if (space.getSpaceType() == 2) {
                String topic = Topics.getNewsLetter(space.getSpaceId());
                mapSpaceTopics.put(topic, 1);
            }
        }

        // subscribe
        int count = 0;
        for (SpaceInfo space : spaces) {
            if (space.getSpaceType() != 2) {
                continue;
            }
            String topic = Topics.getNewsLetter(space.getSpaceId());
            if (!mapTopics.containsKey(topic)) {
                subscribeToTopic(topic);
                count++;
            }
            // The cap is checked after every space, changed or not. With initCount 2 and three
            // unsubscribed spaces, two are subscribed and the loop stops. With initCount 0, the
            // loop ends after the first space, so at most one topic changes.
            if (initCount <= count) {
                break;
            }
        }

        // unsubscribe
        count = 0;
        for (String topic : topics) {
            if (!Topics.isNewsLetter(topic)) {
                continue;
            }
            if (!mapSpaceTopics.containsKey(topic)) {
                unsubscribeFromTopic(topic);
                count++;
            }
            // Same cap for removals, counted from zero again, so one reset can make up to
            // initCount subscribes and initCount unsubscribes.
            if (initCount <= count) {
                break;
            }
        }
    }

    // initCount만큼만 불러야 함
    public void resetAllTopics(List<String> topics, int initCount) {
        resetFanluvTopic(topics);
        resetNewsLetterTopics(topics, initCount);
    }

    // system topic
    private void resetFanluvTopic(List<String> topics) {
        // Any topic that Topics.isFanluv accepts but that differs from the current name is
        // dropped, e.g. "test_fanluv" is unsubscribed and "real_fanluv" is added if it is not in
        // the list.
        boolean found = false;
        String topicFanluv = Topics.getFanluv();
        for (String topic : topics) {
            if (Topics.isFanluv(topic)) {
                if (topic.equals(topicFanluv)) {
                    found = true;
                } else {
                    unsubscribeFromTopic(topic);
                }
            }
        }
        if (!found) {
            subscribeToTopic(topicFanluv);
        }
    }

    // firebase api
    private void subscribeToTopic(String topic) {
        Logger.d("topic : " + topic);

        // Exceptions are caught and printed, so one failing topic does not stop the reset loops
        // that call this.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // firebase api
    private void unsubscribeFromTopic(String topic) {
        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addNewsLetterTopic(int spaceId) {
        String topic = Topics.getNewsLetter(spaceId);
        subscribeToTopic(topic);
    }

    public void removeNewsLetterTopic(int spaceId) {
        String topic = Topics.getNewsLetter(spaceId);
        unsubscribeFromTopic(topic);
    }

    public String getToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // Logs only whether a token exists, never its value; the result can be null.
        Logger.d("token: " + (token != null ? "available" : "null"));
        return token;
    }
}
