package contact.select;

/**
 * The contact data of the group-call picker (ContactCallModel): the picker's data model under its own page name,
 * which SelectContactViewModel2 reads as its fromPage.
 */
public class ContactDataModel extends SelectContactViewModel2 {

    public ContactDataModel() {
        setFromPage(ContactDataModel.class.getSimpleName());
    }
}
