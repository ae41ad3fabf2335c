/*
 * Callback through which a feed fragment hands a tapped board to its host.
 */
package com.ixleren.app.fanluv.feed;

import com.ixleren.app.fanluv.service.Board;

public interface FeedListener {
    void onClick_Board(Board board);
}
