package option;

/**
 * One row of the contact kit's option menu (MenuDialog): the option's id and the text shown.
 */
public class OptionItem {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
