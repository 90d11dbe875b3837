package ir.lanmerel.capoot.model;

import java.io.Serializable;

/**
 * A post or slide ({id, title, content, img}), filled by ApiUtilities. Serializable because a
 * list of them travels as an Intent extra.
 */
public class PostItem implements Serializable {
    private String id;
    private String title;
    private String content;
    private String imageAddress;

    public PostItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }
}
