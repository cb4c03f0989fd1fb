package app.hce;

/**
 * Field accessors of a stored organisation record (IdentityRecord).
 */
public interface IdentityRecordInterface {
    public String getId();
    public void setId(String id);
    public String getAlias();
    public void setAlias(String alias);
    public String getName();
    public void setName(String name);
}
