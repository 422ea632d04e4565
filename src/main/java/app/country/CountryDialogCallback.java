package app.country;

/**
 * Told by the country selection (CountryViewModel.showCountryDialog) when a country was picked and
 * the dialog closed, before the new country is posted.
 */
public interface CountryDialogCallback {
    void onDismiss();
}
