package ir.lanmerel.capoot.model;

/**
 * A customer club gift, parsed by Gson from the club index or the user's own gifts.
 */
public class ClubGiftsItem {
    private String id;
    private String name;
    private String desc;
    private int scores; // scores the gift costs
    private String image;
    /**
     * "yyyy-MM-dd HH:mm:ss" when the user got the gift; absent for gifts still on offer.
     */
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getScores() {
        return scores;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    /**
     * Text for a TextView; the bare int would be taken as a string resource id.
     */
    public String getScoresStr() {
        return scores + " امتیاز";
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
