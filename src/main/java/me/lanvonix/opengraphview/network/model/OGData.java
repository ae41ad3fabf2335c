package me.lanvonix.opengraphview.network.model;

import lombok.Data;

/**
 * The Open Graph fields of a page. Each stays null until a tag or the page title sets it.
 */
@Data
public class OGData {
    private String title;
    private String description;
    private String imageUrl;
    private String url;
}
