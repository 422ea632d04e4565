package contact.select;

/**
 * The contact data of the call picker's front page (ContactsCallFrontModel): the picker's data model under its own page name,
 * which SelectContactViewModel2 reads as its fromPage.
 */
public class ContactDataModel2 extends SelectContactViewModel2 {

    public ContactDataModel2() {
        setFromPage(ContactDataModel2.class.getSimpleName());
    }
}
