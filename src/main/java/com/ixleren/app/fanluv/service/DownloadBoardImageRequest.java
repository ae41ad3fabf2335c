/*
 * Request data: user id, board number and image url.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class DownloadBoardImageRequest {
        String userId = "";
        int boardNum = 0;
        String url = "";
}
