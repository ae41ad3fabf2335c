/*
 * Request data that identifies an image by user, space id, space type, image type and name.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class DownloadImageRequest {
        String userId = "";
        int spaceId = 0;
        int spaceType = 0;
        int imageType = 0;
        String name = "";
}
