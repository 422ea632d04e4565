package binding;

/**
 * The contact kit's data-binding variable ids (its BR): the same numbers as the kit's
 * DataBinderMapperImpl.InnerBrLookup, 0 for _all and the variables in name order.
 */
public class BindingPropertyIds {
    public static final int _all = 0;

    public static final int searchResultCount = 1;

    public static final int selectedCount = 2;

    public static final int showRecipientsTips = 3;

    public static final int showSelectList = 4;

    public static final int totalCount = 5;
}
