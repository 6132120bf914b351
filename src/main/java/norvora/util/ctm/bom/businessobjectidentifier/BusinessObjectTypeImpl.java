package norvora.util.ctm.bom.businessobjectidentifier;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Objects;

/**
 * An implementation of {@link BusinessObjectType}. Equality and hash code use
 * the code only, so a type built from the text of an identifier finds the type
 * a module registered together with its display name.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
final class BusinessObjectTypeImpl implements BusinessObjectType {

  /** The type code. */
  private final String mType;

  /** The type display name. */
  private final String mTypeName;

  /**
   * Create an instance of {@link BusinessObjectTypeImpl}.
   *
   * @param type
   *          The type code.
   * @param typeName
   *          The type display name.
   */
  BusinessObjectTypeImpl(String type, String typeName) {
    mType = type;
    mTypeName = typeName;
  }

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public String get() {
    return mType;
  }

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getTypeName() {
    return mTypeName;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BusinessObjectType)) {
      return false;
    }
    return Objects.equals(mType, ((BusinessObjectType) obj).get());
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(mType);
  }

  /**
   * The string form is the type code, which is what business object documents
   * carry and what the factory reads back.
   */
  @Override
  public String toString() {
    return mType;
  }

}
