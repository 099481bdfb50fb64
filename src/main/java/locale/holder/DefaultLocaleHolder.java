package locale.holder;

import java.util.Locale;

public class DefaultLocaleHolder implements LocaleHolder {
    public boolean manual = false;
    public Locale locale = Locale.getDefault();
    public String languageTag;

    @Override
    public boolean isManual() {
        return manual;
    }

    @Override
    public void setManual(boolean manual) {
        this.manual = manual;
    }

    @Override
    public void setLocale(Locale tobe) {
        locale = tobe;
        if (locale != null) {
            languageTag = locale.getLanguage() + "-" + locale.getCountry();
        }
    }

    @Override
    public Locale getLocale() {
        return locale;
    }
}
