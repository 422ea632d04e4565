package option;

/**
 * Told which option of a MenuDialog the user tapped.
 */
public interface OnOptionSelectListener<T extends OptionItem> {

    void onOptionSelect(T item);
}
