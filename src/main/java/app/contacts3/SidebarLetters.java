/*
 * Loads the sidebar letters from a string-array resource on first request and returns that same
 * list afterwards.
 */
package app.contacts3;

import com.qualatec.baselib.R;

import java.util.Arrays;
import java.util.List;

import app.util5.AppContext;

/**
 * 懒加载侧边栏字母表
 */
public class SidebarLetters {

    public List<String> letters;

    public List<String> getLetters() {
        if (letters == null) {
            String[] letterArray = AppContext.getInstance().getApplication().getResources().getStringArray(R.array.sidebar_letter_all);
            // Arrays.asList gives a fixed-size list, so adding or removing throws.
            letters = Arrays.asList(letterArray);;
        }
        return letters;
    }
}
