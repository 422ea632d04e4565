/*
 * Plain holder for one key and value together with its index and the total count, set in the
 * constructor and read through getters; the fields are public and can be changed.
 */
package im.shimo.bison.internal;

public class PagedItem {

    public String key;
    public String value;
    public int index;
    public int total;



    public PagedItem(String key, String value, int index, int total) {

        this.key = key;
        this.value = value;
        this.index = index;
        this.total = total;
    }

    public int getIndex() {

        return index;
    }

    public String getKey() {
        return key;
    }

    public int getTotal(){
        return total;
    }


    public String getValue() {
        return value;
    }
}
