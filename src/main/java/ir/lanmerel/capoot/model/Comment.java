package ir.lanmerel.capoot.model;

/**
 * A product comment, filled by ApiUtilities.parseComment from the keys Id, parent, author,
 * content, date and rating.
 */
public class Comment {
    private int id;
    private int parentId; // 0 for a comment that answers no other
    private String username;
    private String message;
    private String date;
    private double rating;

    public Comment() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }
}
