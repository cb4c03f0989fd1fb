/*
 * Maps OobNotificationEntity fields onto a ten-column table named "OobNotificationEntity". The
 * nested column-info class resolves each field's column index from OsSchemaInfo. do__4 takes
 * columnInfo and proxyState from the context that exl.try_.get() returns, and it must run before
 * any accessor, because every getter and setter dereferences both. Accessors read and write the
 * row that proxyState.if__3() returns. The static insert and insertList copy objects into the
 * table, locating rows by operationId, and createDetachedCopy copies a row's values into a new
 * OobNotificationEntity.
 */
package app.hce;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

public final class OobNotificationEntityRealmProxy extends OobNotificationEntity
    implements RealmObjectProxy, OobNotificationEntityRealmProxyInterface {

  /**
   * Holds the column indices for the ten fields, resolved by name once, so accessors do no name
   * lookups; super(10) matches the ten do__2 calls.
   */
  public static final class OobNotificationEntityColumnInfo extends eys {

    long typeIndex;
    long userIdIndex;
    long cardIdIndex;
    long operationIdIndex;
    long applicationIndex;
    long merchantNameIndex;
    long purchaseAmountIndex;
    long purchaseCurrencyIndex;
    long expirationTimeIndex;
    long dateIndex;
    long schemaInfoValue;

    /**
     * Looks up "OobNotificationEntity" in schemaInfo. Each do__2 call passes the field name twice,
     * and schemaInfoValue keeps objectSchemaInfo.do__2().
     */
    OobNotificationEntityColumnInfo(OsSchemaInfo schemaInfo) {
      super(10);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.do__3("OobNotificationEntity");
      this.typeIndex = do__2("type", "type", objectSchemaInfo);
      this.userIdIndex = do__2("userId", "userId", objectSchemaInfo);
      this.cardIdIndex = do__2("cardId", "cardId", objectSchemaInfo);
      this.operationIdIndex = do__2("operationId", "operationId", objectSchemaInfo);
      this.applicationIndex = do__2("application", "application", objectSchemaInfo);
      this.merchantNameIndex = do__2("merchantName", "merchantName", objectSchemaInfo);
      this.purchaseAmountIndex = do__2("purchaseAmount", "purchaseAmount", objectSchemaInfo);
      this.purchaseCurrencyIndex = do__2("purchaseCurrency", "purchaseCurrency", objectSchemaInfo);
      this.expirationTimeIndex = do__2("expirationTime", "expirationTime", objectSchemaInfo);
      this.dateIndex = do__2("date", "date", objectSchemaInfo);
      this.schemaInfoValue = objectSchemaInfo.do__2();
    }

    @Override
    public final void do__5(eys rawSrc, eys rawDst) {
      final OobNotificationEntityColumnInfo src = (OobNotificationEntityColumnInfo) rawSrc;
      final OobNotificationEntityColumnInfo dst = (OobNotificationEntityColumnInfo) rawDst;
      dst.typeIndex = src.typeIndex;
      dst.userIdIndex = src.userIdIndex;
      dst.cardIdIndex = src.cardIdIndex;
      dst.operationIdIndex = src.operationIdIndex;
      dst.applicationIndex = src.applicationIndex;
      dst.merchantNameIndex = src.merchantNameIndex;
      dst.purchaseAmountIndex = src.purchaseAmountIndex;
      dst.purchaseCurrencyIndex = src.purchaseCurrencyIndex;
      dst.expirationTimeIndex = src.expirationTimeIndex;
      dst.dateIndex = src.dateIndex;
      dst.schemaInfoValue = src.schemaInfoValue;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until do__4 runs; do__4 returns early once proxyState is set, so this
   * wiring happens at most once per instance.
   */
  private OobNotificationEntityColumnInfo columnInfo;
  private ProxyState<OobNotificationEntity> proxyState;

  public OobNotificationEntityRealmProxy() {
    super((byte) 0);
    proxyState.new_();
  }

  @Override
  public void do__4() {
    if (proxyState != null) {
      return;
    }
    // columnInfo must be an OobNotificationEntityColumnInfo or the cast fails; four further
    // context values are then handed to the new ProxyState.
    final exl.a context = exl.try_.get();
    columnInfo = (OobNotificationEntityColumnInfo) context.for_();
    proxyState = new ProxyState<>(this);
    proxyState.do__3(context.do__3());
    proxyState.do__4(context.if__2());
    proxyState.do__5(context.int_());
    proxyState.do__6(context.new_());
  }

  @SuppressWarnings("cast")
  @Override
  public String getType() {
    // do__2().int_() runs before every read, then goto_ returns the string stored at typeIndex in
    // the current row.
    proxyState.do__2().int_();
    return proxyState.if__3().goto_(columnInfo.typeIndex);
  }

  @Override
  public void setType(String value) {
    // There are two paths. When proxyState.int_() is true, the write goes through the row's
    // if__2() with the row index from row.for_(), and it is skipped without error when for_() is
    // false. Otherwise do__2().int_() runs first and the row itself takes the value. Null is
    // rejected in both paths before anything is written.
    if (proxyState.int_()) {
      if (!proxyState.for_()) {
        return;
      }
      ezf row = proxyState.if__3();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
      }
      row.if__2().do__5(columnInfo.typeIndex, row.for_(), value);
    } else {
      proxyState.do__2().int_();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
      }
      proxyState.if__3().do__2(columnInfo.typeIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String getUserId() {
    proxyState.do__2().int_();
    return proxyState.if__3().goto_(columnInfo.userIdIndex);
  }

  @Override
  public void setUserId(String value) {
    if (proxyState.int_()) {
      if (!proxyState.for_()) {
        return;
      }
      ezf row = proxyState.if__3();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
      }
      row.if__2().do__5(columnInfo.userIdIndex, row.for_(), value);
    } else {
      proxyState.do__2().int_();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
      }
      proxyState.if__3().do__2(columnInfo.userIdIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public long getCardId() {
    proxyState.do__2().int_();
    // Integer columns are read with try_ rather than goto_ and come back as a primitive long.
    return proxyState.if__3().try_(columnInfo.cardIdIndex);
  }

  @Override
  public void setCardId(long value) {
    // A primitive cannot be null, so there is no null check. The writes use do__4 on the if__2()
    // path and do__7 on the row path, where the string setters use do__5 and do__2.
    if (proxyState.int_()) {
      if (!proxyState.for_()) {
        return;
      }
      ezf row = proxyState.if__3();
      row.if__2().do__4(columnInfo.cardIdIndex, row.for_(), value);
    } else {
      proxyState.do__2().int_();
      proxyState.if__3().do__7(columnInfo.cardIdIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String getOperationId() {
    proxyState.do__2().int_();
    return proxyState.if__3().goto_(columnInfo.operationIdIndex);
  }

  @Override
  public void setOperationId(String value) {
    // insert and insertList look rows up by operationId, and this setter never changes it. Under
    // proxyState.int_() the call returns without writing; otherwise it always throws
    // RealmException after do__2().int_(). The value argument is ignored in both paths.
    if (proxyState.int_()) {
      return;
    }
      proxyState.do__2().int_();
    throw new RealmException("Primary key field 'operationId' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  @Override
  public String getApplication() {
    proxyState.do__2().int_();
    return proxyState.if__3().goto_(columnInfo.applicationIndex);
  }

  @Override
  public void setApplication(String value) {
    if (proxyState.int_()) {
      if (!proxyState.for_()) {
        return;
      }
      ezf row = proxyState.if__3();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'application' to null.");
      }
      row.if__2().do__5(columnInfo.applicationIndex, row.for_(), value);
    } else {
      proxyState.do__2().int_();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'application' to null.");
      }
      proxyState.if__3().do__2(columnInfo.applicationIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String getMerchantName() {
    proxyState.do__2().int_();
    return proxyState.if__3().goto_(columnInfo.merchantNameIndex);
  }

  @Override
  public void setMerchantName(String value) {
    if (proxyState.int_()) {
      if (!proxyState.for_()) {
        return;
      }
      ezf row = proxyState.if__3();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'merchantName' to null.");
      }
      row.if__2().do__5(columnInfo.merchantNameIndex, row.for_(), value);
    } else {
      proxyState.do__2().int_();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'merchantName' to null.");
      }
      proxyState.if__3().do__2(columnInfo.merchantNameIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String getPurchaseAmount() {
    proxyState.do__2().int_();
    // purchaseAmount is a string column, so the text is stored as given, for example "12.50", with
    // no numeric check.
    return proxyState.if__3().goto_(columnInfo.purchaseAmountIndex);
  }

  @Override
  public void setPurchaseAmount(String value) {
    if (proxyState.int_()) {
      if (!proxyState.for_()) {
        return;
      }
      ezf row = proxyState.if__3();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'purchaseAmount' to null.");
      }
      row.if__2().do__5(columnInfo.purchaseAmountIndex, row.for_(), value);
    } else {
      proxyState.do__2().int_();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'purchaseAmount' to null.");
      }
      proxyState.if__3().do__2(columnInfo.purchaseAmountIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String getPurchaseCurrency() {
    proxyState.do__2().int_();
    return proxyState.if__3().goto_(columnInfo.purchaseCurrencyIndex);
  }

  @Override
  public void setPurchaseCurrency(String value) {
    if (proxyState.int_()) {
      if (!proxyState.for_()) {
        return;
      }
      ezf row = proxyState.if__3();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'purchaseCurrency' to null.");
      }
      row.if__2().do__5(columnInfo.purchaseCurrencyIndex, row.for_(), value);
    } else {
      proxyState.do__2().int_();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'purchaseCurrency' to null.");
      }
      proxyState.if__3().do__2(columnInfo.purchaseCurrencyIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public long getExpirationTime() {
    proxyState.do__2().int_();
    // expirationTime is returned exactly as stored in its integer column, with no unit conversion
    // here.
    return proxyState.if__3().try_(columnInfo.expirationTimeIndex);
  }

  @Override
  public void setExpirationTime(long value) {
    if (proxyState.int_()) {
      if (!proxyState.for_()) {
        return;
      }
      ezf row = proxyState.if__3();
      row.if__2().do__4(columnInfo.expirationTimeIndex, row.for_(), value);
    } else {
      proxyState.do__2().int_();
      proxyState.if__3().do__7(columnInfo.expirationTimeIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String getDate() {
    proxyState.do__2().int_();
    return proxyState.if__3().goto_(columnInfo.dateIndex);
  }

  @Override
  public void setDate(String value) {
    // date is a string column; any non-null text is accepted, with no date parsing or validation.
    if (proxyState.int_()) {
      if (!proxyState.for_()) {
        return;
      }
      ezf row = proxyState.if__3();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
      }
      row.if__2().do__5(columnInfo.dateIndex, row.for_(), value);
    } else {
      proxyState.do__2().int_();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
      }
      proxyState.if__3().do__2(columnInfo.dateIndex, value);
    }
  }

  /**
   * Callers get the same instance each time; it is not rebuilt.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Each call builds a new column-info object; nothing here caches it.
   */
  public static OobNotificationEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new OobNotificationEntityColumnInfo(schemaInfo);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The declared count of 10 matches the ten properties added below. operationId is the only
    // property with both boolean flags true, which matches its use as the lookup key in insert and
    // insertList.
    OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("OobNotificationEntity", 10);
    builder.do__2("type", RealmFieldType.STRING, false, false);
    builder.do__2("userId", RealmFieldType.STRING, false, false);
    builder.do__2("cardId", RealmFieldType.INTEGER, false, false);
    builder.do__2("operationId", RealmFieldType.STRING, true, true);
    builder.do__2("application", RealmFieldType.STRING, false, false);
    builder.do__2("merchantName", RealmFieldType.STRING, false, false);
    builder.do__2("purchaseAmount", RealmFieldType.STRING, false, false);
    builder.do__2("purchaseCurrency", RealmFieldType.STRING, false, false);
    builder.do__2("expirationTime", RealmFieldType.INTEGER, false, false);
    builder.do__2("date", RealmFieldType.STRING, false, false);
    return builder.do__3();
  }

  @SuppressWarnings("cast")
  public static long insert(exy realm, OobNotificationEntity object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object already backed by a row in a realm whose try_() equals this realm's is not
      // copied; its existing row index is returned and nothing is written.
      if (proxy.l_().do__2() != null && proxy.l_().do__2().try_().equals(realm.try_())) {
        return proxy.l_().if__3().for_();
      }
    }
    // realm.if__5 and realm.char_().for_ supply the table and its column info; the cast assumes
    // the registered column info is this subclass.
    Table table = realm.if__5(OobNotificationEntity.class);
    // The native pointer is read once and reused for every nativeFind and nativeSet call below.
    long tableNativePtr = table.getNativePtr();
    OobNotificationEntityColumnInfo columnInfo = (OobNotificationEntityColumnInfo) realm.char_().for_(OobNotificationEntity.class);
    long pkColumnIndex = columnInfo.operationIdIndex;
    // A non-null operationId is searched for in the key column. A null key skips the search, so
    // createRowWithPrimaryKey makes a row for it. For example, if "op-1" is already in row 3, row
    // 3 is reused and its other columns are overwritten below.
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((OobNotificationEntityRealmProxyInterface) object).getOperationId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // The object is cached against its row before any field is written, and the same row index is
    // returned at the end.
    cache.put(object, rowIndex);
    String type = ((OobNotificationEntityRealmProxyInterface)object).getType();
    // Here a null string writes a null cell through nativeSetNull instead of throwing as the proxy
    // setters do.
    if (type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
    }
    String userId = ((OobNotificationEntityRealmProxyInterface)object).getUserId();
    if (userId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, userId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
    }
    // Long columns are written directly, since the primitive getters cannot yield null.
    Table.nativeSetLong(tableNativePtr, columnInfo.cardIdIndex, rowIndex, ((OobNotificationEntityRealmProxyInterface)object).getCardId(), false);
    String application = ((OobNotificationEntityRealmProxyInterface)object).getApplication();
    if (application != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.applicationIndex, rowIndex, application, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.applicationIndex, rowIndex, false);
    }
    String merchantName = ((OobNotificationEntityRealmProxyInterface)object).getMerchantName();
    if (merchantName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, merchantName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, false);
    }
    String purchaseAmount = ((OobNotificationEntityRealmProxyInterface)object).getPurchaseAmount();
    if (purchaseAmount != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.purchaseAmountIndex, rowIndex, purchaseAmount, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.purchaseAmountIndex, rowIndex, false);
    }
    String purchaseCurrency = ((OobNotificationEntityRealmProxyInterface)object).getPurchaseCurrency();
    if (purchaseCurrency != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.purchaseCurrencyIndex, rowIndex, purchaseCurrency, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.purchaseCurrencyIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.expirationTimeIndex, rowIndex, ((OobNotificationEntityRealmProxyInterface)object).getExpirationTime(), false);
    String date = ((OobNotificationEntityRealmProxyInterface)object).getDate();
    if (date != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, date, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
    }
    return rowIndex;
  }

  @SuppressWarnings("cast")
  public static void insertList(exy realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.if__5(OobNotificationEntity.class);
    long tableNativePtr = table.getNativePtr();
    OobNotificationEntityColumnInfo columnInfo = (OobNotificationEntityColumnInfo) realm.char_().for_(OobNotificationEntity.class);
    long pkColumnIndex = columnInfo.operationIdIndex;
    OobNotificationEntity object = null;
    while (objects.hasNext()) {
      object = (OobNotificationEntity) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          // A same-realm object only has its existing row index recorded in cache, with no writes.
          if (proxy.l_().do__2() != null && proxy.l_().do__2().try_().equals(realm.try_())) {
            cache.put(object, proxy.l_().if__3().for_());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((OobNotificationEntityRealmProxyInterface) object).getOperationId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String type = ((OobNotificationEntityRealmProxyInterface)object).getType();
        if (type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, type, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String userId = ((OobNotificationEntityRealmProxyInterface)object).getUserId();
        if (userId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, userId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cardIdIndex, rowIndex, ((OobNotificationEntityRealmProxyInterface)object).getCardId(), false);
        String application = ((OobNotificationEntityRealmProxyInterface)object).getApplication();
        if (application != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.applicationIndex, rowIndex, application, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.applicationIndex, rowIndex, false);
        }
        String merchantName = ((OobNotificationEntityRealmProxyInterface)object).getMerchantName();
        if (merchantName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, merchantName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, false);
        }
        String purchaseAmount = ((OobNotificationEntityRealmProxyInterface)object).getPurchaseAmount();
        if (purchaseAmount != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.purchaseAmountIndex, rowIndex, purchaseAmount, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.purchaseAmountIndex, rowIndex, false);
        }
        String purchaseCurrency = ((OobNotificationEntityRealmProxyInterface)object).getPurchaseCurrency();
        if (purchaseCurrency != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.purchaseCurrencyIndex, rowIndex, purchaseCurrency, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.purchaseCurrencyIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.expirationTimeIndex, rowIndex, ((OobNotificationEntityRealmProxyInterface)object).getExpirationTime(), false);
        String date = ((OobNotificationEntityRealmProxyInterface)object).getDate();
        if (date != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, date, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Copies a managed object's ten values into a new OobNotificationEntity built with the byte
   * constructor; a null object or negative maxDepth returns null.
   */
  public static OobNotificationEntity createDetachedCopy(OobNotificationEntity realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
    if (maxDepth < 0 || realmObject == null) {
      return null;
    }
    // The cache maps a source to its copy wrapped in RealmObjectProxy.a. A cached entry whose
    // do__2 is at most 0 is returned unchanged. Otherwise its copy is reused, do__2 is set to 0,
    // and all fields are copied again.
    RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
    OobNotificationEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new OobNotificationEntity((byte) 0);
      cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(unmanagedObject));
    } else {
      if (cachedObject.do__2 <= 0) {
        return (OobNotificationEntity) cachedObject.if__2;
      }
      unmanagedObject = (OobNotificationEntity) cachedObject.if__2;
      cachedObject.do__2 = 0;
    }
    // Values move field by field through the accessor interface, in the same order as the schema.
    OobNotificationEntityRealmProxyInterface unmanagedCopy = (OobNotificationEntityRealmProxyInterface) unmanagedObject;
    OobNotificationEntityRealmProxyInterface realmSource = (OobNotificationEntityRealmProxyInterface) realmObject;
    unmanagedCopy.setType(realmSource.getType());
    unmanagedCopy.setUserId(realmSource.getUserId());
    unmanagedCopy.setCardId(realmSource.getCardId());
    // operationId is passed through the copy's own setOperationId like every other field.
    unmanagedCopy.setOperationId(realmSource.getOperationId());
    unmanagedCopy.setApplication(realmSource.getApplication());
    unmanagedCopy.setMerchantName(realmSource.getMerchantName());
    unmanagedCopy.setPurchaseAmount(realmSource.getPurchaseAmount());
    unmanagedCopy.setPurchaseCurrency(realmSource.getPurchaseCurrency());
    unmanagedCopy.setExpirationTime(realmSource.getExpirationTime());
    unmanagedCopy.setDate(realmSource.getDate());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // Returns "Invalid object" when eyf.if__5(this) is false. Otherwise every getter runs, so the
    // getters' preconditions apply. The output looks like "OobNotificationEntity =
    // proxy[{type:T},{userId:U},{cardId:7},...,{date:D}]".
    if (!eyf.if__5(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("OobNotificationEntity = proxy[");
    stringBuilder.append("{type:");
    stringBuilder.append(getType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userId:");
    stringBuilder.append(getUserId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cardId:");
    stringBuilder.append(getCardId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{operationId:");
    stringBuilder.append(getOperationId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{application:");
    stringBuilder.append(getApplication());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{merchantName:");
    stringBuilder.append(getMerchantName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{purchaseAmount:");
    stringBuilder.append(getPurchaseAmount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{purchaseCurrency:");
    stringBuilder.append(getPurchaseCurrency());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expirationTime:");
    stringBuilder.append(getExpirationTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(getDate());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> l_() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash combines realm path, table name and row index, the same three values equals
    // compares. With both names null and row 5: 31*17 = 527, 31*527 = 16337, 31*16337 + 5 =
    // 506452.
    String realmName = proxyState.do__2().try_();
    String tableName = proxyState.if__3().if__2().if__3();
    long rowIndex = proxyState.if__3().for_();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact proxy class. Two proxies are equal when realm path, table name and row
    // index all match; a null name equals only null.
    if (o == null || getClass() != o.getClass()) return false;
    OobNotificationEntityRealmProxy aOobNotificationEntity = (OobNotificationEntityRealmProxy)o;

    String path = proxyState.do__2().try_();
    String otherPath = aOobNotificationEntity.proxyState.do__2().try_();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.if__3().if__2().if__3();
    String otherTableName = aOobNotificationEntity.proxyState.if__3().if__2().if__3();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.if__3().for_() != aOobNotificationEntity.proxyState.if__3().for_()) return false;

    return true;
  }

}
