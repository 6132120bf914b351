package norvora.util.ctm.bom;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Helper methods to convert entity details structs to XML and back.
 * <p>
 * An entity is written as an <code>Entity</code> element whose
 * <code>classname</code> attribute names the builder class, with one
 * <code>Row</code> element per details struct, and in each row one
 * <code>Column</code> element per public field, named by its
 * <code>name</code> attribute and holding the field's value as text.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class BusinessObjectHelper {

  /** The pattern date-times are printed with unless the settings give one. */
  private static final String kDefaultDateTimeFormat = "yyyy-MM-dd HH:mm:ss";

  /** The pattern dates are printed with. */
  private static final String kDateFormat = "yyyy-MM-dd";

  /**
   * Constructs the XML element of an entity from its details structs.
   *
   * @param dtlsList
   *          The details structs of the entity, one per row.
   * @param entityName
   *          The name of the entity, written to the <code>name</code>
   *          attribute.
   * @param builderClassName
   *          The class name of the builder that reads the element back,
   *          written to the <code>classname</code> attribute.
   * @param document
   *          The document that creates the element.
   *
   * @return The detached <code>Entity</code> element.
   *
   * @throws AppException
   *           if a field cannot be read.
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public Element constructEntityXML(final List<?> dtlsList,
    final String entityName, final String builderClassName,
    final Document document) throws AppException, InformationalException {

    final Element entityElement = document.createElement("Entity");
    entityElement.setAttribute("classname", builderClassName);
    entityElement.setAttribute("name", entityName);

    for (final Object dtls : dtlsList) {

      final Element rowElement = document.createElement("Row");

      for (final Field field : dtls.getClass().getFields()) {

        // Constants are not row data.
        if (Modifier.isStatic(field.getModifiers())) {
          continue;
        }

        final Object value;
        try {
          value = field.get(dtls);
        } catch (final IllegalAccessException e) {
          throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
        }

        final Element columnElement = document.createElement("Column");
        columnElement.setAttribute("name", field.getName());
        // A null value is written as an empty column.
        if (null != value) {
          columnElement.appendChild(document.createTextNode(value.toString()));
        }
        rowElement.appendChild(columnElement);
      }

      entityElement.appendChild(rowElement);
    }

    return entityElement;
  }

  /**
   * Sets a field of an object from a value, converting the value to the type
   * of the field. A value that already has the field's type is set as it is;
   * any other value is converted from its string form. Date-times are read in
   * the pattern they are printed with (the configured pattern, or
   * <code>yyyy-MM-dd HH:mm:ss</code>), dates as <code>yyyy-MM-dd</code>; both
   * also accept a number of milliseconds.
   *
   * @param field
   *          The field to set.
   * @param target
   *          The object that holds the field.
   * @param value
   *          The value to set.
   *
   * @throws AppException
   *           if the value cannot be converted to the field's type.
   * @throws IllegalAccessException
   *           if the field cannot be set.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public void setField(final Field field, final Object target,
    final Object value) throws AppException, IllegalAccessException {

    final Class<?> type = field.getType();

    if (null == value) {
      // A primitive field keeps its value, as it cannot hold null.
      if (!type.isPrimitive()) {
        field.set(target, null);
      }
      return;
    }

    if (wrapperOf(type).isInstance(value)) {
      field.set(target, value);
      return;
    }

    final String text = value.toString();

    try {
      if (String.class.equals(type)) {
        field.set(target, text);
      } else if (text.isEmpty() && !type.isPrimitive()) {
        // An empty column is what a null value was written as.
        field.set(target, null);
      } else if (long.class.equals(type) || Long.class.equals(type)) {
        field.set(target, Long.valueOf(text.trim()));
      } else if (int.class.equals(type) || Integer.class.equals(type)) {
        field.set(target, Integer.valueOf(text.trim()));
      } else if (boolean.class.equals(type) || Boolean.class.equals(type)) {
        field.set(target, Boolean.valueOf(text.trim()));
      } else if (double.class.equals(type) || Double.class.equals(type)) {
        field.set(target, Double.valueOf(text.trim()));
      } else if (DateTime.class.equals(type)) {
        final String pattern = null != Date.kDateTimeFormatFromProps
          ? Date.kDateTimeFormatFromProps : kDefaultDateTimeFormat;
        field.set(target, new DateTime(parseMillis(text.trim(), pattern)));
      } else if (Date.class.equals(type)) {
        field.set(target, new Date(parseMillis(text.trim(), kDateFormat)));
      } else {
        throw new AppException(INFRASTRUCTURE.ID_UNHANDLED,
          new IllegalArgumentException("Unsupported field type "
            + type.getName() + " of field " + field.getName()));
      }
    } catch (final NumberFormatException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    } catch (final ParseException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    }
  }

  /**
   * Reads a point in time in the given pattern or, failing that, as a number
   * of milliseconds.
   *
   * @param text
   *          The text to read.
   * @param pattern
   *          The date pattern of the text.
   *
   * @return The milliseconds since the epoch.
   *
   * @throws ParseException
   *           if the text is in neither form.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  private static long parseMillis(final String text, final String pattern)
    throws ParseException {

    try {
      return new SimpleDateFormat(pattern).parse(text).getTime();
    } catch (final ParseException e) {
      if (text.matches("-?\\d+")) {
        return Long.parseLong(text);
      }
      throw e;
    }
  }

  /**
   * Gives the wrapper class of a primitive type, or the type itself.
   *
   * @param type
   *          The type.
   *
   * @return The class whose instances the field accepts.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  private static Class<?> wrapperOf(final Class<?> type) {

    if (!type.isPrimitive()) {
      return type;
    }
    if (long.class.equals(type)) {
      return Long.class;
    } else if (int.class.equals(type)) {
      return Integer.class;
    } else if (boolean.class.equals(type)) {
      return Boolean.class;
    } else if (double.class.equals(type)) {
      return Double.class;
    }
    return type;
  }

}
