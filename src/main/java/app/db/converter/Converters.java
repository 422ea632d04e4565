package app.db.converter;

/**
 * The type converters that AbstractUmbrellaWorkDatabase declares with @TypeConverters. Every
 * column of its tables is text or a number, bound and read directly, so no conversion is needed
 * and the class declares none.
 */
public class Converters {
}
