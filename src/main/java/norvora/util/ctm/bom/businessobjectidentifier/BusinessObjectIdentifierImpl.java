package norvora.util.ctm.bom.businessobjectidentifier;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Objects;

/**
 * An implementation of {@link BusinessObjectIdentifier}, equal by type code
 * and key.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
final class BusinessObjectIdentifierImpl implements BusinessObjectIdentifier {

  /** The business object type. */
  private final BusinessObjectType mType;

  /** The business object key. */
  private final String mKey;

  /**
   * Create an instance of {@link BusinessObjectIdentifierImpl}.
   *
   * @param type
   *          The business object type.
   * @param key
   *          The business object key.
   */
  BusinessObjectIdentifierImpl(BusinessObjectType type, String key) {
    mType = type;
    mKey = key;
  }

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public BusinessObjectType getBusinessObjectType() {
    return mType;
  }

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getBusinessObjectKey() {
    return mKey;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BusinessObjectIdentifier)) {
      return false;
    }
    BusinessObjectIdentifier other = (BusinessObjectIdentifier) obj;
    return Objects.equals(mType, other.getBusinessObjectType())
      && Objects.equals(mKey, other.getBusinessObjectKey());
  }

  @Override
  public int hashCode() {
    return Objects.hash(mType, mKey);
  }

  /**
   * The string form is <code>type/key</code>; it is read back as type = the
   * text before the first '/', key = the rest.
   */
  @Override
  public String toString() {
    return mType + "/" + mKey;
  }

}
