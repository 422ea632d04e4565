/*
 * Feeds a list of countries to an Android list view, reusing or creating a SelectCountryItem per
 * row and grouping rows by the upper-cased first character of each sort key. getView asks
 * getSectionForPosition for a row's character, then getPositionForSection for the first row with
 * that character, and marks the row as a section head only when the two positions match.
 */
package countrypicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.qualatec.im.login.widget.SelectCountryItem;
import com.qualatec.protocol.account.model.CountryInfo;

import java.util.List;

public class CountryAdapter extends BaseAdapter implements SectionIndexer {

    public List<CountryInfo> countries;

    /**
     * Replacing the list and calling notifyDataSetChanged lets the view ask again for count and
     * rows; a null list shows as empty.
     */
    public void setCountries(List<CountryInfo> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return countries == null ? 0 : countries.size();
    }

    @Override
    public Object getItem(int i) {
        return countries == null ? null : countries.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SelectCountryItem item = (SelectCountryItem) view;
        if (view == null) {
            item = new SelectCountryItem(viewGroup.getContext());
        }
        final CountryInfo country = countries.get(i);
        int section = getSectionForPosition(i);
        item.bindData(country, i == getPositionForSection(section));
        return item;
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan that returns the first match, so on a list sorted by key it finds the
        // group's head; for example, keys "albania" and "algeria" both give 'A', and only row 0 is
        // marked. Returns -1 when no key starts with that character.
        for (int i = 0; i < getCount(); i++) {
            if (countries.get(i).getSortKey().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        return countries.get(i).getSortKey().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }
}
