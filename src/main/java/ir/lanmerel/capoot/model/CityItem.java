/*
 * City entry whose id and parent arrive as strings and are parsed to int, with the title as its
 * display text.
 */
package ir.lanmerel.capoot.model;

public class CityItem {

    private String title;
    private int id;
    private int parent;

    /**
     * setId also copies the id into parent, so setParent must run after it for the given parent to
     * stick; a string that Integer.parseInt rejects throws NumberFormatException.
     */
    public CityItem(String title, String id, String parent) {
        this.title = title;
        setId(id);
        setParent(parent);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(String id) {
        this.id = parent = Integer.parseInt(id);
    }

    public int getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = Integer.parseInt(parent);
    }

    @Override
    public String toString() {
        return title;
    }
}
