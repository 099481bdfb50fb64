package locale.holder;

import java.util.Locale;

public interface LocaleHolder {

    boolean isManual();

    void setManual(boolean auto);

    void setLocale(Locale locale);

    Locale getLocale();
}
