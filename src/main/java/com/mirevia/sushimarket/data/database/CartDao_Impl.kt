/*
 * Stores shopping-cart rows in the SQLite table cart_products through Room and reads them back as
 * CartProductEntity objects. Writes go through two adapters built once in init. The first is an
 * INSERT OR REPLACE adapter that flattens an entity, including its nested additionalFields, into
 * 39 bound columns. The second is a DELETE adapter keyed on id. Reads prepare a SELECT, find each
 * column's position by name, then rebuild each row field by field: 1/0 integers become booleans,
 * while lists, dates and ProductType values are converted from text by DatabaseConverter and the
 * two private enum mappers. Every call runs through performBlocking on the one RoomDatabase, with
 * writes flagged for a transaction and reads flagged read-only, and every prepared statement is
 * closed in a finally block.
 */
package com.mirevia.sushimarket.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.mirevia.sushimarket.core.enumerations.ProductType
import com.mirevia.sushimarket.data.model.entities.CartProductAdditionalFieldsEntity
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import com.mirevia.sushimarket.data.model.entities.GroupModifiersEntity
import com.mirevia.sushimarket.data.model.entities.ModifierEntity
import java.util.Date
import kotlin.reflect.KClass

/**
 * Implements CartDao against the RoomDatabase passed to the constructor. The class keeps no cart
 * rows in memory, so each method goes to the table on every call, and its result reflects the rows
 * present at that moment.
 */
@Suppress("UNCHECKED_CAST")
public class CartDao_Impl(
  __db: RoomDatabase,
) : CartDao {
  /**
   * Database handed to every performBlocking call; it supplies the connection that each adapter
   * and prepared statement works on.
   */
  private val __db: RoomDatabase

  /**
   * Converter for values SQLite cannot hold natively: modifier lists, group modifier lists, string
   * lists and dates are all stored as text. It is constructed directly here, and the companion's
   * getRequiredConverters lists none.
   */
  private val __databaseConverter: DatabaseConverter = DatabaseConverter()

  /**
   * Insert adapter shared by insertProduct and insertProducts, so single and list inserts use the
   * same SQL text and the same bind routine.
   */
  private val __insertAdapterOfCartProductEntity: EntityInsertAdapter<CartProductEntity>

  /**
   * Delete adapter used by deleteProduct. It reads only the entity's id, so two entities that
   * differ in every other field but share an id delete the same row.
   */
  private val __deleteAdapterOfCartProductEntity: EntityDeleteOrUpdateAdapter<CartProductEntity>
  /**
   * Both adapters are val fields and must be assigned here, before any DAO method can run.
   */
  init {
    this.__db = __db
    // Anonymous adapter: createQuery supplies the SQL once, and bind fills its placeholders for
    // each entity it is asked to write.
    this.__insertAdapterOfCartProductEntity = object : EntityInsertAdapter<CartProductEntity>() {
      // With REPLACE, when a new row clashes with an existing one on a unique constraint, SQLite
      // deletes the old row and writes the new one. Re-adding a cart line with an existing key
      // therefore overwrites every column, count included, instead of failing. The column list and
      // the 39 placeholders must stay in the same order as the bind indices below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cart_products` (`id`,`productId`,`name`,`compose`,`image`,`price`,`packSize`,`count`,`isDelivery`,`isOnStop`,`isAvailableProduct`,`modifiers`,`groupModifiers`,`createdAt`,`updatedAt`,`categoryId`,`supplierCategoryId`,`isVisible`,`type`,`description`,`supplierId`,`order`,`previewImageUrls`,`imageUrls`,`energy`,`protein`,`fat`,`carbohydrates`,`weight`,`allergen`,`weightUnit`,`countInItem`,`isNew`,`isRollOfWeek`,`isAction`,`isPopular`,`isRecommended`,`supplierPackagingCategoryId`,`packagingSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds by 1-based index in column-list order. Indices 1-15 come from the entity itself and
      // 16-39 from its additionalFields, which are stored flat in the same row rather than in a
      // table of their own.
      protected override fun bind(statement: SQLiteStatement, entity: CartProductEntity) {
        // bindText takes a non-null String, so id, productId, name and compose are bound with no
        // null check. Every non-nullable text field below is bound the same way.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.productId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.compose)
        // image is the first nullable column. A null value is written as SQL NULL through bindNull
        // and anything else as text; the readers mirror this with an isNull check.
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpImage)
        }
        // price is bound as a double, so a fractional value such as 349.5 is stored and read back
        // as 349.5.
        statement.bindDouble(6, entity.price)
        // Int fields are widened to Long because the statement binds integers only as 64-bit
        // values; the read side narrows them back with toInt.
        statement.bindLong(7, entity.packSize.toLong())
        statement.bindLong(8, entity.count.toLong())
        // Booleans are stored as integers: isDelivery true binds 1 and false binds 0. Every flag
        // below uses the same scheme, and the WHERE clauses in getAvailableProducts and
        // getNotAvailableProducts test these columns directly.
        val _tmp: Int = if (entity.isDelivery) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.isOnStop) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isAvailableProduct) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        // Each modifier list is serialised to one text value by the converter. Its result goes
        // straight to bindText, so fromModifierList returns a non-null String for any list it
        // receives; group modifiers on the next line are handled the same way.
        statement.bindText(12, __databaseConverter.fromModifierList(entity.modifiers))
        statement.bindText(13, __databaseConverter.fromGroupModifiersList(entity.groupModifiers))
        // createdAt and updatedAt are nullable Dates. fromDate returns String?, and whenever it
        // yields null, the column receives SQL NULL.
        val _tmpCreatedAt: Date? = entity.createdAt
        val _tmp_3: String? = __databaseConverter.fromDate(_tmpCreatedAt)
        if (_tmp_3 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_3)
        }
        val _tmpUpdatedAt: Date? = entity.updatedAt
        val _tmp_4: String? = __databaseConverter.fromDate(_tmpUpdatedAt)
        if (_tmp_4 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_4)
        }
        // From here, values come from additionalFields and fill columns 16 to 39.
        statement.bindText(16, entity.additionalFields.categoryId)
        statement.bindText(17, entity.additionalFields.supplierCategoryId)
        val _tmp_5: Int = if (entity.additionalFields.isVisible) 1 else 0
        statement.bindLong(18, _tmp_5.toLong())
        // type is nullable. Null stores SQL NULL; otherwise the enum's name is stored through
        // __ProductType_enumToString, so ProductType.HOTROLL becomes the text HOTROLL in column
        // 19.
        val _tmpType: ProductType? = entity.additionalFields.type
        if (_tmpType == null) {
          statement.bindNull(19)
        } else {
          // The qualified this reaches the DAO's private mapper from inside the anonymous adapter
          // object.
          statement.bindText(19, this@CartDao_Impl.__ProductType_enumToString(_tmpType))
        }
        statement.bindText(20, entity.additionalFields.description)
        statement.bindText(21, entity.additionalFields.supplierId)
        statement.bindText(22, entity.additionalFields.order)
        // Each URL list is stored as a single text value through fromStringList, so a list
        // occupies one column of one row, not one row per URL.
        statement.bindText(23, __databaseConverter.fromStringList(entity.additionalFields.previewImageUrls))
        statement.bindText(24, __databaseConverter.fromStringList(entity.additionalFields.imageUrls))
        // energy, protein, fat and carbohydrates are Ints and are widened to Long, like packSize
        // and count.
        statement.bindLong(25, entity.additionalFields.energy.toLong())
        statement.bindLong(26, entity.additionalFields.protein.toLong())
        statement.bindLong(27, entity.additionalFields.fat.toLong())
        statement.bindLong(28, entity.additionalFields.carbohydrates.toLong())
        statement.bindText(29, entity.additionalFields.weight)
        statement.bindText(30, entity.additionalFields.allergen)
        statement.bindText(31, entity.additionalFields.weightUnit)
        statement.bindLong(32, entity.additionalFields.countInItem.toLong())
        // isNew, isRollOfWeek, isAction, isPopular and isRecommended follow the same 1/0 scheme in
        // columns 33 to 37.
        val _tmp_6: Int = if (entity.additionalFields.isNew) 1 else 0
        statement.bindLong(33, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.additionalFields.isRollOfWeek) 1 else 0
        statement.bindLong(34, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.additionalFields.isAction) 1 else 0
        statement.bindLong(35, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.additionalFields.isPopular) 1 else 0
        statement.bindLong(36, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.additionalFields.isRecommended) 1 else 0
        statement.bindLong(37, _tmp_10.toLong())
        statement.bindText(38, entity.additionalFields.supplierPackagingCategoryId)
        // packagingSize fills the 39th and last placeholder. A new column means extending the
        // column list, the placeholder count and this index sequence together.
        statement.bindDouble(39, entity.additionalFields.packagingSize)
      }
    }
    // This adapter's handle call executes the DELETE for whichever entity it is given.
    this.__deleteAdapterOfCartProductEntity = object : EntityDeleteOrUpdateAdapter<CartProductEntity>() {
      // If no row has the entity's id, the statement removes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `cart_products` WHERE `id` = ?"

      // Only index 1 is bound, matching the single placeholder in the DELETE.
      protected override fun bind(statement: SQLiteStatement, entity: CartProductEntity) {
        statement.bindText(1, entity.id)
      }
    }
  }

  /**
   * Runs one insert as a write inside a transaction; the flags passed to performBlocking are
   * read-only false and transaction true. The calling thread blocks until the write completes.
   */
  public override fun insertProduct(cartProduct: CartProductEntity): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfCartProductEntity.insert(_connection, cartProduct)
  }

  /**
   * The whole list is written in one performBlocking call and so in one transaction: if any row
   * fails, none of the list is kept. An empty list writes no rows.
   */
  public override fun insertProducts(cartProducts: List<CartProductEntity>): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfCartProductEntity.insert(_connection, cartProducts)
  }

  /**
   * Removes the rows whose id equals cartProduct.id; the entity's other fields play no part in the
   * match.
   */
  public override fun deleteProduct(cartProduct: CartProductEntity): Unit = performBlocking(__db,
      false, true) { _connection ->
    __deleteAdapterOfCartProductEntity.handle(_connection, cartProduct)
  }

  /**
   * Returns every cart row. There is no ORDER BY, so the order is whatever SQLite produces. An
   * empty table yields an empty list, never null.
   */
  public override fun getAllProducts(): List<CartProductEntity> {
    // SELECT * returns all 39 columns, and each is located by name below.
    val _sql: String = "SELECT * FROM cart_products"
    // Read-only and outside a transaction. The lambda's final value, the built list, is what
    // performBlocking returns and so what this method returns.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // try/finally makes sure the prepared statement is closed even when a column lookup or a
      // conversion throws.
      try {
        // Column positions are looked up by name once per query, so the column order of SELECT *
        // does not matter. A missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCompose: Int = getColumnIndexOrThrow(_stmt, "compose")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPackSize: Int = getColumnIndexOrThrow(_stmt, "packSize")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfIsDelivery: Int = getColumnIndexOrThrow(_stmt, "isDelivery")
        val _columnIndexOfIsOnStop: Int = getColumnIndexOrThrow(_stmt, "isOnStop")
        val _columnIndexOfIsAvailableProduct: Int = getColumnIndexOrThrow(_stmt,
            "isAvailableProduct")
        val _columnIndexOfModifiers: Int = getColumnIndexOrThrow(_stmt, "modifiers")
        val _columnIndexOfGroupModifiers: Int = getColumnIndexOrThrow(_stmt, "groupModifiers")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfSupplierCategoryId: Int = getColumnIndexOrThrow(_stmt, "supplierCategoryId")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSupplierId: Int = getColumnIndexOrThrow(_stmt, "supplierId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfPreviewImageUrls: Int = getColumnIndexOrThrow(_stmt, "previewImageUrls")
        val _columnIndexOfImageUrls: Int = getColumnIndexOrThrow(_stmt, "imageUrls")
        val _columnIndexOfEnergy: Int = getColumnIndexOrThrow(_stmt, "energy")
        val _columnIndexOfProtein: Int = getColumnIndexOrThrow(_stmt, "protein")
        val _columnIndexOfFat: Int = getColumnIndexOrThrow(_stmt, "fat")
        val _columnIndexOfCarbohydrates: Int = getColumnIndexOrThrow(_stmt, "carbohydrates")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfAllergen: Int = getColumnIndexOrThrow(_stmt, "allergen")
        val _columnIndexOfWeightUnit: Int = getColumnIndexOrThrow(_stmt, "weightUnit")
        val _columnIndexOfCountInItem: Int = getColumnIndexOrThrow(_stmt, "countInItem")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
        val _columnIndexOfIsRollOfWeek: Int = getColumnIndexOrThrow(_stmt, "isRollOfWeek")
        val _columnIndexOfIsAction: Int = getColumnIndexOrThrow(_stmt, "isAction")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        val _columnIndexOfSupplierPackagingCategoryId: Int = getColumnIndexOrThrow(_stmt,
            "supplierPackagingCategoryId")
        val _columnIndexOfPackagingSize: Int = getColumnIndexOrThrow(_stmt, "packagingSize")
        // Receives one entity per result row.
        val _result: MutableList<CartProductEntity> = mutableListOf()
        // step moves to the next row and returns false after the last one, which ends the loop.
        // With no rows, the list stays empty.
        while (_stmt.step()) {
          val _item: CartProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCompose: String
          _tmpCompose = _stmt.getText(_columnIndexOfCompose)
          // image is the only nullable column read before construction. isNull is checked first so
          // that SQL NULL becomes Kotlin null instead of being read as text.
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
          val _tmpPackSize: Int
          // Integers come back as 64-bit values and are narrowed to Int to fit the entity's
          // fields.
          _tmpPackSize = _stmt.getLong(_columnIndexOfPackSize).toInt()
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpIsDelivery: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDelivery).toInt()
          // Any non-zero integer reads as true. 1 gives true and 0 gives false, so the values bind
          // writes round-trip exactly.
          _tmpIsDelivery = _tmp != 0
          val _tmpIsOnStop: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnStop).toInt()
          _tmpIsOnStop = _tmp_1 != 0
          val _tmpIsAvailableProduct: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAvailableProduct).toInt()
          _tmpIsAvailableProduct = _tmp_2 != 0
          val _tmpModifiers: List<ModifierEntity>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfModifiers)
          // Text is converted back to a modifier list. getText is called without an isNull check,
          // and bind always writes text into these columns.
          _tmpModifiers = __databaseConverter.toModifierList(_tmp_3)
          val _tmpGroupModifiers: List<GroupModifiersEntity>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfGroupModifiers)
          _tmpGroupModifiers = __databaseConverter.toGroupModifiersList(_tmp_4)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpSupplierCategoryId: String
          _tmpSupplierCategoryId = _stmt.getText(_columnIndexOfSupplierCategoryId)
          val _tmpIsVisible: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp_5 != 0
          val _tmpType: ProductType?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_6: String
            _tmp_6 = _stmt.getText(_columnIndexOfType)
            // The stored name is converted back to ProductType. Text that matches no constant
            // throws IllegalArgumentException, which aborts the whole query; the statement is
            // still closed in finally.
            _tmpType = __ProductType_stringToEnum(_tmp_6)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSupplierId: String
          _tmpSupplierId = _stmt.getText(_columnIndexOfSupplierId)
          val _tmpOrder: String
          _tmpOrder = _stmt.getText(_columnIndexOfOrder)
          val _tmpPreviewImageUrls: List<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfPreviewImageUrls)
          // Both URL columns are read with the same converter used for writing, so the stored
          // format stays symmetric.
          _tmpPreviewImageUrls = __databaseConverter.toStringList(_tmp_7)
          val _tmpImageUrls: List<String>
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_columnIndexOfImageUrls)
          _tmpImageUrls = __databaseConverter.toStringList(_tmp_8)
          val _tmpEnergy: Int
          _tmpEnergy = _stmt.getLong(_columnIndexOfEnergy).toInt()
          val _tmpProtein: Int
          _tmpProtein = _stmt.getLong(_columnIndexOfProtein).toInt()
          val _tmpFat: Int
          _tmpFat = _stmt.getLong(_columnIndexOfFat).toInt()
          val _tmpCarbohydrates: Int
          _tmpCarbohydrates = _stmt.getLong(_columnIndexOfCarbohydrates).toInt()
          val _tmpWeight: String
          _tmpWeight = _stmt.getText(_columnIndexOfWeight)
          val _tmpAllergen: String
          _tmpAllergen = _stmt.getText(_columnIndexOfAllergen)
          val _tmpWeightUnit: String
          _tmpWeightUnit = _stmt.getText(_columnIndexOfWeightUnit)
          val _tmpCountInItem: Int
          _tmpCountInItem = _stmt.getLong(_columnIndexOfCountInItem).toInt()
          val _tmpIsNew: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_9 != 0
          val _tmpIsRollOfWeek: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsRollOfWeek).toInt()
          _tmpIsRollOfWeek = _tmp_10 != 0
          val _tmpIsAction: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsAction).toInt()
          _tmpIsAction = _tmp_11 != 0
          val _tmpIsPopular: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpIsPopular = _tmp_12 != 0
          val _tmpIsRecommended: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpIsRecommended = _tmp_13 != 0
          val _tmpSupplierPackagingCategoryId: String
          _tmpSupplierPackagingCategoryId = _stmt.getText(_columnIndexOfSupplierPackagingCategoryId)
          val _tmpPackagingSize: Double
          _tmpPackagingSize = _stmt.getDouble(_columnIndexOfPackagingSize)
          // Rebuilds the nested additionalFields object in the constructor's positional order. If
          // either the arguments or the constructor parameters are reordered, values of the same
          // type, such as categoryId and supplierCategoryId, would be swapped without any error.
          val _tmpAdditionalFields: CartProductAdditionalFieldsEntity = CartProductAdditionalFieldsEntity(_tmpCategoryId,
              _tmpSupplierCategoryId, _tmpIsVisible, _tmpType, _tmpDescription, _tmpSupplierId,
              _tmpOrder, _tmpPreviewImageUrls, _tmpImageUrls, _tmpEnergy, _tmpProtein, _tmpFat, _tmpCarbohydrates,
              _tmpWeight, _tmpAllergen, _tmpWeightUnit, _tmpCountInItem, _tmpIsNew, _tmpIsRollOfWeek,
              _tmpIsAction, _tmpIsPopular, _tmpIsRecommended, _tmpSupplierPackagingCategoryId,
              _tmpPackagingSize)
          // The entity is constructed without createdAt and updatedAt; those two are assigned
          // afterwards as mutable properties.
          _item = CartProductEntity(_tmpId,_tmpProductId,_tmpName,_tmpCompose,_tmpImage,_tmpPrice,_tmpPackSize,_tmpCount,_tmpIsDelivery,_tmpIsOnStop,_tmpIsAvailableProduct,_tmpModifiers,_tmpGroupModifiers,_tmpAdditionalFields)
          // Each date takes two steps: NULL becomes null, and any other text is parsed by toDate.
          // A NULL createdAt therefore leaves the property null without calling the converter.
          val _tmpCreatedAt: Date?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          if (_tmp_14 == null) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = __databaseConverter.toDate(_tmp_14)
          }
          // Assigned after construction, replacing any value the constructor set.
          _item.createdAt = _tmpCreatedAt
          val _tmpUpdatedAt: Date?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          if (_tmp_15 == null) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = __databaseConverter.toDate(_tmp_15)
          }
          _item.updatedAt = _tmpUpdatedAt
          _result.add(_item)
        }
        // The lambda's last expression, so the finished list is the method's result.
        _result
      } finally {
        // Releases the statement whether the list was built or an exception was thrown.
        _stmt.close()
      }
    }
  }

  /**
   * Returns only rows whose isAvailableProduct flag is set and whose isOnStop flag is clear.
   */
  public override fun getAvailableProducts(): List<CartProductEntity> {
    // SQLite treats integer 0 as false and any non-zero value as true, so the 1/0 flags can be
    // tested directly. NOT binds tighter than AND, so the filter is isAvailableProduct AND (NOT
    // isOnStop). For flag pairs (available, onStop): (1,0) is kept, while (1,1), (0,0) and (0,1)
    // are dropped.
    val _sql: String = "SELECT * FROM cart_products WHERE isAvailableProduct AND NOT isOnStop"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The WHERE clause changes which rows come back, not which columns, so the same 39 names
        // resolve here as in getAllProducts.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCompose: Int = getColumnIndexOrThrow(_stmt, "compose")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPackSize: Int = getColumnIndexOrThrow(_stmt, "packSize")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfIsDelivery: Int = getColumnIndexOrThrow(_stmt, "isDelivery")
        val _columnIndexOfIsOnStop: Int = getColumnIndexOrThrow(_stmt, "isOnStop")
        val _columnIndexOfIsAvailableProduct: Int = getColumnIndexOrThrow(_stmt,
            "isAvailableProduct")
        val _columnIndexOfModifiers: Int = getColumnIndexOrThrow(_stmt, "modifiers")
        val _columnIndexOfGroupModifiers: Int = getColumnIndexOrThrow(_stmt, "groupModifiers")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfSupplierCategoryId: Int = getColumnIndexOrThrow(_stmt, "supplierCategoryId")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSupplierId: Int = getColumnIndexOrThrow(_stmt, "supplierId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfPreviewImageUrls: Int = getColumnIndexOrThrow(_stmt, "previewImageUrls")
        val _columnIndexOfImageUrls: Int = getColumnIndexOrThrow(_stmt, "imageUrls")
        val _columnIndexOfEnergy: Int = getColumnIndexOrThrow(_stmt, "energy")
        val _columnIndexOfProtein: Int = getColumnIndexOrThrow(_stmt, "protein")
        val _columnIndexOfFat: Int = getColumnIndexOrThrow(_stmt, "fat")
        val _columnIndexOfCarbohydrates: Int = getColumnIndexOrThrow(_stmt, "carbohydrates")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfAllergen: Int = getColumnIndexOrThrow(_stmt, "allergen")
        val _columnIndexOfWeightUnit: Int = getColumnIndexOrThrow(_stmt, "weightUnit")
        val _columnIndexOfCountInItem: Int = getColumnIndexOrThrow(_stmt, "countInItem")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
        val _columnIndexOfIsRollOfWeek: Int = getColumnIndexOrThrow(_stmt, "isRollOfWeek")
        val _columnIndexOfIsAction: Int = getColumnIndexOrThrow(_stmt, "isAction")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        val _columnIndexOfSupplierPackagingCategoryId: Int = getColumnIndexOrThrow(_stmt,
            "supplierPackagingCategoryId")
        val _columnIndexOfPackagingSize: Int = getColumnIndexOrThrow(_stmt, "packagingSize")
        val _result: MutableList<CartProductEntity> = mutableListOf()
        // Every item built in this loop reads back with isAvailableProduct true and isOnStop
        // false, because the filter only passes rows with a non-zero value in the first column and
        // zero in the second.
        while (_stmt.step()) {
          val _item: CartProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCompose: String
          _tmpCompose = _stmt.getText(_columnIndexOfCompose)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
          val _tmpPackSize: Int
          _tmpPackSize = _stmt.getLong(_columnIndexOfPackSize).toInt()
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpIsDelivery: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDelivery).toInt()
          _tmpIsDelivery = _tmp != 0
          val _tmpIsOnStop: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnStop).toInt()
          _tmpIsOnStop = _tmp_1 != 0
          val _tmpIsAvailableProduct: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAvailableProduct).toInt()
          _tmpIsAvailableProduct = _tmp_2 != 0
          val _tmpModifiers: List<ModifierEntity>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfModifiers)
          _tmpModifiers = __databaseConverter.toModifierList(_tmp_3)
          val _tmpGroupModifiers: List<GroupModifiersEntity>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfGroupModifiers)
          _tmpGroupModifiers = __databaseConverter.toGroupModifiersList(_tmp_4)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpSupplierCategoryId: String
          _tmpSupplierCategoryId = _stmt.getText(_columnIndexOfSupplierCategoryId)
          val _tmpIsVisible: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp_5 != 0
          val _tmpType: ProductType?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_6: String
            _tmp_6 = _stmt.getText(_columnIndexOfType)
            _tmpType = __ProductType_stringToEnum(_tmp_6)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSupplierId: String
          _tmpSupplierId = _stmt.getText(_columnIndexOfSupplierId)
          val _tmpOrder: String
          _tmpOrder = _stmt.getText(_columnIndexOfOrder)
          val _tmpPreviewImageUrls: List<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfPreviewImageUrls)
          _tmpPreviewImageUrls = __databaseConverter.toStringList(_tmp_7)
          val _tmpImageUrls: List<String>
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_columnIndexOfImageUrls)
          _tmpImageUrls = __databaseConverter.toStringList(_tmp_8)
          val _tmpEnergy: Int
          _tmpEnergy = _stmt.getLong(_columnIndexOfEnergy).toInt()
          val _tmpProtein: Int
          _tmpProtein = _stmt.getLong(_columnIndexOfProtein).toInt()
          val _tmpFat: Int
          _tmpFat = _stmt.getLong(_columnIndexOfFat).toInt()
          val _tmpCarbohydrates: Int
          _tmpCarbohydrates = _stmt.getLong(_columnIndexOfCarbohydrates).toInt()
          val _tmpWeight: String
          _tmpWeight = _stmt.getText(_columnIndexOfWeight)
          val _tmpAllergen: String
          _tmpAllergen = _stmt.getText(_columnIndexOfAllergen)
          val _tmpWeightUnit: String
          _tmpWeightUnit = _stmt.getText(_columnIndexOfWeightUnit)
          val _tmpCountInItem: Int
          _tmpCountInItem = _stmt.getLong(_columnIndexOfCountInItem).toInt()
          val _tmpIsNew: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_9 != 0
          val _tmpIsRollOfWeek: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsRollOfWeek).toInt()
          _tmpIsRollOfWeek = _tmp_10 != 0
          val _tmpIsAction: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsAction).toInt()
          _tmpIsAction = _tmp_11 != 0
          val _tmpIsPopular: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpIsPopular = _tmp_12 != 0
          val _tmpIsRecommended: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpIsRecommended = _tmp_13 != 0
          val _tmpSupplierPackagingCategoryId: String
          _tmpSupplierPackagingCategoryId = _stmt.getText(_columnIndexOfSupplierPackagingCategoryId)
          val _tmpPackagingSize: Double
          _tmpPackagingSize = _stmt.getDouble(_columnIndexOfPackagingSize)
          val _tmpAdditionalFields: CartProductAdditionalFieldsEntity = CartProductAdditionalFieldsEntity(_tmpCategoryId,
              _tmpSupplierCategoryId, _tmpIsVisible, _tmpType, _tmpDescription, _tmpSupplierId,
              _tmpOrder, _tmpPreviewImageUrls, _tmpImageUrls, _tmpEnergy, _tmpProtein, _tmpFat, _tmpCarbohydrates,
              _tmpWeight, _tmpAllergen, _tmpWeightUnit, _tmpCountInItem, _tmpIsNew, _tmpIsRollOfWeek,
              _tmpIsAction, _tmpIsPopular, _tmpIsRecommended, _tmpSupplierPackagingCategoryId,
              _tmpPackagingSize)
          _item = CartProductEntity(_tmpId,_tmpProductId,_tmpName,_tmpCompose,_tmpImage,_tmpPrice,_tmpPackSize,_tmpCount,_tmpIsDelivery,_tmpIsOnStop,_tmpIsAvailableProduct,_tmpModifiers,_tmpGroupModifiers,_tmpAdditionalFields)
          val _tmpCreatedAt: Date?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          if (_tmp_14 == null) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = __databaseConverter.toDate(_tmp_14)
          }
          _item.createdAt = _tmpCreatedAt
          val _tmpUpdatedAt: Date?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          if (_tmp_15 == null) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = __databaseConverter.toDate(_tmp_15)
          }
          _item.updatedAt = _tmpUpdatedAt
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the complement of getAvailableProducts: rows that are not marked available, or that
   * are marked as on stop.
   */
  public override fun getNotAvailableProducts(): List<CartProductEntity> {
    // NOT applies before OR, so this is (NOT isAvailableProduct) OR isOnStop, the De Morgan
    // negation of the available filter. For flag pairs (available, onStop): (1,0) is excluded,
    // while (1,1), (0,0) and (0,1) are included. With the 1/0 values bind writes, each row lands
    // in exactly one of the two lists.
    val _sql: String = "SELECT * FROM cart_products WHERE NOT isAvailableProduct OR isOnStop"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCompose: Int = getColumnIndexOrThrow(_stmt, "compose")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPackSize: Int = getColumnIndexOrThrow(_stmt, "packSize")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfIsDelivery: Int = getColumnIndexOrThrow(_stmt, "isDelivery")
        val _columnIndexOfIsOnStop: Int = getColumnIndexOrThrow(_stmt, "isOnStop")
        val _columnIndexOfIsAvailableProduct: Int = getColumnIndexOrThrow(_stmt,
            "isAvailableProduct")
        val _columnIndexOfModifiers: Int = getColumnIndexOrThrow(_stmt, "modifiers")
        val _columnIndexOfGroupModifiers: Int = getColumnIndexOrThrow(_stmt, "groupModifiers")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfSupplierCategoryId: Int = getColumnIndexOrThrow(_stmt, "supplierCategoryId")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSupplierId: Int = getColumnIndexOrThrow(_stmt, "supplierId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfPreviewImageUrls: Int = getColumnIndexOrThrow(_stmt, "previewImageUrls")
        val _columnIndexOfImageUrls: Int = getColumnIndexOrThrow(_stmt, "imageUrls")
        val _columnIndexOfEnergy: Int = getColumnIndexOrThrow(_stmt, "energy")
        val _columnIndexOfProtein: Int = getColumnIndexOrThrow(_stmt, "protein")
        val _columnIndexOfFat: Int = getColumnIndexOrThrow(_stmt, "fat")
        val _columnIndexOfCarbohydrates: Int = getColumnIndexOrThrow(_stmt, "carbohydrates")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfAllergen: Int = getColumnIndexOrThrow(_stmt, "allergen")
        val _columnIndexOfWeightUnit: Int = getColumnIndexOrThrow(_stmt, "weightUnit")
        val _columnIndexOfCountInItem: Int = getColumnIndexOrThrow(_stmt, "countInItem")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
        val _columnIndexOfIsRollOfWeek: Int = getColumnIndexOrThrow(_stmt, "isRollOfWeek")
        val _columnIndexOfIsAction: Int = getColumnIndexOrThrow(_stmt, "isAction")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        val _columnIndexOfSupplierPackagingCategoryId: Int = getColumnIndexOrThrow(_stmt,
            "supplierPackagingCategoryId")
        val _columnIndexOfPackagingSize: Int = getColumnIndexOrThrow(_stmt, "packagingSize")
        // Starts empty; a cart in which every row passes the available filter returns an empty
        // list here.
        val _result: MutableList<CartProductEntity> = mutableListOf()
        // A row returned here can still have isAvailableProduct true if its isOnStop is also true,
        // so callers cannot assume both flags are unfavourable.
        while (_stmt.step()) {
          val _item: CartProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCompose: String
          _tmpCompose = _stmt.getText(_columnIndexOfCompose)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
          val _tmpPackSize: Int
          _tmpPackSize = _stmt.getLong(_columnIndexOfPackSize).toInt()
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpIsDelivery: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDelivery).toInt()
          _tmpIsDelivery = _tmp != 0
          val _tmpIsOnStop: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnStop).toInt()
          _tmpIsOnStop = _tmp_1 != 0
          val _tmpIsAvailableProduct: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAvailableProduct).toInt()
          _tmpIsAvailableProduct = _tmp_2 != 0
          val _tmpModifiers: List<ModifierEntity>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfModifiers)
          _tmpModifiers = __databaseConverter.toModifierList(_tmp_3)
          val _tmpGroupModifiers: List<GroupModifiersEntity>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfGroupModifiers)
          _tmpGroupModifiers = __databaseConverter.toGroupModifiersList(_tmp_4)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpSupplierCategoryId: String
          _tmpSupplierCategoryId = _stmt.getText(_columnIndexOfSupplierCategoryId)
          val _tmpIsVisible: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp_5 != 0
          val _tmpType: ProductType?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_6: String
            _tmp_6 = _stmt.getText(_columnIndexOfType)
            _tmpType = __ProductType_stringToEnum(_tmp_6)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSupplierId: String
          _tmpSupplierId = _stmt.getText(_columnIndexOfSupplierId)
          val _tmpOrder: String
          _tmpOrder = _stmt.getText(_columnIndexOfOrder)
          val _tmpPreviewImageUrls: List<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfPreviewImageUrls)
          _tmpPreviewImageUrls = __databaseConverter.toStringList(_tmp_7)
          val _tmpImageUrls: List<String>
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_columnIndexOfImageUrls)
          _tmpImageUrls = __databaseConverter.toStringList(_tmp_8)
          val _tmpEnergy: Int
          _tmpEnergy = _stmt.getLong(_columnIndexOfEnergy).toInt()
          val _tmpProtein: Int
          _tmpProtein = _stmt.getLong(_columnIndexOfProtein).toInt()
          val _tmpFat: Int
          _tmpFat = _stmt.getLong(_columnIndexOfFat).toInt()
          val _tmpCarbohydrates: Int
          _tmpCarbohydrates = _stmt.getLong(_columnIndexOfCarbohydrates).toInt()
          val _tmpWeight: String
          _tmpWeight = _stmt.getText(_columnIndexOfWeight)
          val _tmpAllergen: String
          _tmpAllergen = _stmt.getText(_columnIndexOfAllergen)
          val _tmpWeightUnit: String
          _tmpWeightUnit = _stmt.getText(_columnIndexOfWeightUnit)
          val _tmpCountInItem: Int
          _tmpCountInItem = _stmt.getLong(_columnIndexOfCountInItem).toInt()
          val _tmpIsNew: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_9 != 0
          val _tmpIsRollOfWeek: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsRollOfWeek).toInt()
          _tmpIsRollOfWeek = _tmp_10 != 0
          val _tmpIsAction: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsAction).toInt()
          _tmpIsAction = _tmp_11 != 0
          val _tmpIsPopular: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpIsPopular = _tmp_12 != 0
          val _tmpIsRecommended: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpIsRecommended = _tmp_13 != 0
          val _tmpSupplierPackagingCategoryId: String
          _tmpSupplierPackagingCategoryId = _stmt.getText(_columnIndexOfSupplierPackagingCategoryId)
          val _tmpPackagingSize: Double
          _tmpPackagingSize = _stmt.getDouble(_columnIndexOfPackagingSize)
          val _tmpAdditionalFields: CartProductAdditionalFieldsEntity = CartProductAdditionalFieldsEntity(_tmpCategoryId,
              _tmpSupplierCategoryId, _tmpIsVisible, _tmpType, _tmpDescription, _tmpSupplierId,
              _tmpOrder, _tmpPreviewImageUrls, _tmpImageUrls, _tmpEnergy, _tmpProtein, _tmpFat, _tmpCarbohydrates,
              _tmpWeight, _tmpAllergen, _tmpWeightUnit, _tmpCountInItem, _tmpIsNew, _tmpIsRollOfWeek,
              _tmpIsAction, _tmpIsPopular, _tmpIsRecommended, _tmpSupplierPackagingCategoryId,
              _tmpPackagingSize)
          _item = CartProductEntity(_tmpId,_tmpProductId,_tmpName,_tmpCompose,_tmpImage,_tmpPrice,_tmpPackSize,_tmpCount,_tmpIsDelivery,_tmpIsOnStop,_tmpIsAvailableProduct,_tmpModifiers,_tmpGroupModifiers,_tmpAdditionalFields)
          val _tmpCreatedAt: Date?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          if (_tmp_14 == null) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = __databaseConverter.toDate(_tmp_14)
          }
          _item.createdAt = _tmpCreatedAt
          val _tmpUpdatedAt: Date?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          if (_tmp_15 == null) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = __databaseConverter.toDate(_tmp_15)
          }
          _item.updatedAt = _tmpUpdatedAt
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows that share a productId. id and productId are separate columns, and nothing in
   * this query limits productId to one row, so several rows, or none, can come back.
   */
  public override fun getProductsByProductId(productId: String): List<CartProductEntity> {
    // The ? is filled by bindText below rather than joined into the SQL text, so the productId
    // value cannot change the statement's structure.
    val _sql: String = "SELECT * FROM cart_products WHERE productId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1, and this query has only one.
        var _argIndex: Int = 1
        // Bound as text, so the match is exact string equality under SQLite's default binary
        // collation, which is case-sensitive.
        _stmt.bindText(_argIndex, productId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCompose: Int = getColumnIndexOrThrow(_stmt, "compose")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPackSize: Int = getColumnIndexOrThrow(_stmt, "packSize")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfIsDelivery: Int = getColumnIndexOrThrow(_stmt, "isDelivery")
        val _columnIndexOfIsOnStop: Int = getColumnIndexOrThrow(_stmt, "isOnStop")
        val _columnIndexOfIsAvailableProduct: Int = getColumnIndexOrThrow(_stmt,
            "isAvailableProduct")
        val _columnIndexOfModifiers: Int = getColumnIndexOrThrow(_stmt, "modifiers")
        val _columnIndexOfGroupModifiers: Int = getColumnIndexOrThrow(_stmt, "groupModifiers")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfSupplierCategoryId: Int = getColumnIndexOrThrow(_stmt, "supplierCategoryId")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSupplierId: Int = getColumnIndexOrThrow(_stmt, "supplierId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfPreviewImageUrls: Int = getColumnIndexOrThrow(_stmt, "previewImageUrls")
        val _columnIndexOfImageUrls: Int = getColumnIndexOrThrow(_stmt, "imageUrls")
        val _columnIndexOfEnergy: Int = getColumnIndexOrThrow(_stmt, "energy")
        val _columnIndexOfProtein: Int = getColumnIndexOrThrow(_stmt, "protein")
        val _columnIndexOfFat: Int = getColumnIndexOrThrow(_stmt, "fat")
        val _columnIndexOfCarbohydrates: Int = getColumnIndexOrThrow(_stmt, "carbohydrates")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfAllergen: Int = getColumnIndexOrThrow(_stmt, "allergen")
        val _columnIndexOfWeightUnit: Int = getColumnIndexOrThrow(_stmt, "weightUnit")
        val _columnIndexOfCountInItem: Int = getColumnIndexOrThrow(_stmt, "countInItem")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
        val _columnIndexOfIsRollOfWeek: Int = getColumnIndexOrThrow(_stmt, "isRollOfWeek")
        val _columnIndexOfIsAction: Int = getColumnIndexOrThrow(_stmt, "isAction")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        val _columnIndexOfSupplierPackagingCategoryId: Int = getColumnIndexOrThrow(_stmt,
            "supplierPackagingCategoryId")
        val _columnIndexOfPackagingSize: Int = getColumnIndexOrThrow(_stmt, "packagingSize")
        val _result: MutableList<CartProductEntity> = mutableListOf()
        // Each matching row yields its own entity, even when every field except id repeats.
        while (_stmt.step()) {
          val _item: CartProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCompose: String
          _tmpCompose = _stmt.getText(_columnIndexOfCompose)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
          val _tmpPackSize: Int
          _tmpPackSize = _stmt.getLong(_columnIndexOfPackSize).toInt()
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpIsDelivery: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDelivery).toInt()
          _tmpIsDelivery = _tmp != 0
          val _tmpIsOnStop: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnStop).toInt()
          _tmpIsOnStop = _tmp_1 != 0
          val _tmpIsAvailableProduct: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAvailableProduct).toInt()
          _tmpIsAvailableProduct = _tmp_2 != 0
          val _tmpModifiers: List<ModifierEntity>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfModifiers)
          _tmpModifiers = __databaseConverter.toModifierList(_tmp_3)
          val _tmpGroupModifiers: List<GroupModifiersEntity>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfGroupModifiers)
          _tmpGroupModifiers = __databaseConverter.toGroupModifiersList(_tmp_4)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpSupplierCategoryId: String
          _tmpSupplierCategoryId = _stmt.getText(_columnIndexOfSupplierCategoryId)
          val _tmpIsVisible: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp_5 != 0
          val _tmpType: ProductType?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_6: String
            _tmp_6 = _stmt.getText(_columnIndexOfType)
            _tmpType = __ProductType_stringToEnum(_tmp_6)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSupplierId: String
          _tmpSupplierId = _stmt.getText(_columnIndexOfSupplierId)
          val _tmpOrder: String
          _tmpOrder = _stmt.getText(_columnIndexOfOrder)
          val _tmpPreviewImageUrls: List<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfPreviewImageUrls)
          _tmpPreviewImageUrls = __databaseConverter.toStringList(_tmp_7)
          val _tmpImageUrls: List<String>
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_columnIndexOfImageUrls)
          _tmpImageUrls = __databaseConverter.toStringList(_tmp_8)
          val _tmpEnergy: Int
          _tmpEnergy = _stmt.getLong(_columnIndexOfEnergy).toInt()
          val _tmpProtein: Int
          _tmpProtein = _stmt.getLong(_columnIndexOfProtein).toInt()
          val _tmpFat: Int
          _tmpFat = _stmt.getLong(_columnIndexOfFat).toInt()
          val _tmpCarbohydrates: Int
          _tmpCarbohydrates = _stmt.getLong(_columnIndexOfCarbohydrates).toInt()
          val _tmpWeight: String
          _tmpWeight = _stmt.getText(_columnIndexOfWeight)
          val _tmpAllergen: String
          _tmpAllergen = _stmt.getText(_columnIndexOfAllergen)
          val _tmpWeightUnit: String
          _tmpWeightUnit = _stmt.getText(_columnIndexOfWeightUnit)
          val _tmpCountInItem: Int
          _tmpCountInItem = _stmt.getLong(_columnIndexOfCountInItem).toInt()
          val _tmpIsNew: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_9 != 0
          val _tmpIsRollOfWeek: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsRollOfWeek).toInt()
          _tmpIsRollOfWeek = _tmp_10 != 0
          val _tmpIsAction: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsAction).toInt()
          _tmpIsAction = _tmp_11 != 0
          val _tmpIsPopular: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpIsPopular = _tmp_12 != 0
          val _tmpIsRecommended: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpIsRecommended = _tmp_13 != 0
          val _tmpSupplierPackagingCategoryId: String
          _tmpSupplierPackagingCategoryId = _stmt.getText(_columnIndexOfSupplierPackagingCategoryId)
          val _tmpPackagingSize: Double
          _tmpPackagingSize = _stmt.getDouble(_columnIndexOfPackagingSize)
          val _tmpAdditionalFields: CartProductAdditionalFieldsEntity = CartProductAdditionalFieldsEntity(_tmpCategoryId,
              _tmpSupplierCategoryId, _tmpIsVisible, _tmpType, _tmpDescription, _tmpSupplierId,
              _tmpOrder, _tmpPreviewImageUrls, _tmpImageUrls, _tmpEnergy, _tmpProtein, _tmpFat, _tmpCarbohydrates,
              _tmpWeight, _tmpAllergen, _tmpWeightUnit, _tmpCountInItem, _tmpIsNew, _tmpIsRollOfWeek,
              _tmpIsAction, _tmpIsPopular, _tmpIsRecommended, _tmpSupplierPackagingCategoryId,
              _tmpPackagingSize)
          _item = CartProductEntity(_tmpId,_tmpProductId,_tmpName,_tmpCompose,_tmpImage,_tmpPrice,_tmpPackSize,_tmpCount,_tmpIsDelivery,_tmpIsOnStop,_tmpIsAvailableProduct,_tmpModifiers,_tmpGroupModifiers,_tmpAdditionalFields)
          val _tmpCreatedAt: Date?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          if (_tmp_14 == null) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = __databaseConverter.toDate(_tmp_14)
          }
          _item.createdAt = _tmpCreatedAt
          val _tmpUpdatedAt: Date?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          if (_tmp_15 == null) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = __databaseConverter.toDate(_tmp_15)
          }
          _item.updatedAt = _tmpUpdatedAt
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one row by id and returns null when none matches.
   */
  public override fun getProductById(id: String): CartProductEntity? {
    // id is the same column that deleteProduct and updateProductCount match on.
    val _sql: String = "SELECT * FROM cart_products WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCompose: Int = getColumnIndexOrThrow(_stmt, "compose")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPackSize: Int = getColumnIndexOrThrow(_stmt, "packSize")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfIsDelivery: Int = getColumnIndexOrThrow(_stmt, "isDelivery")
        val _columnIndexOfIsOnStop: Int = getColumnIndexOrThrow(_stmt, "isOnStop")
        val _columnIndexOfIsAvailableProduct: Int = getColumnIndexOrThrow(_stmt,
            "isAvailableProduct")
        val _columnIndexOfModifiers: Int = getColumnIndexOrThrow(_stmt, "modifiers")
        val _columnIndexOfGroupModifiers: Int = getColumnIndexOrThrow(_stmt, "groupModifiers")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfSupplierCategoryId: Int = getColumnIndexOrThrow(_stmt, "supplierCategoryId")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSupplierId: Int = getColumnIndexOrThrow(_stmt, "supplierId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfPreviewImageUrls: Int = getColumnIndexOrThrow(_stmt, "previewImageUrls")
        val _columnIndexOfImageUrls: Int = getColumnIndexOrThrow(_stmt, "imageUrls")
        val _columnIndexOfEnergy: Int = getColumnIndexOrThrow(_stmt, "energy")
        val _columnIndexOfProtein: Int = getColumnIndexOrThrow(_stmt, "protein")
        val _columnIndexOfFat: Int = getColumnIndexOrThrow(_stmt, "fat")
        val _columnIndexOfCarbohydrates: Int = getColumnIndexOrThrow(_stmt, "carbohydrates")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfAllergen: Int = getColumnIndexOrThrow(_stmt, "allergen")
        val _columnIndexOfWeightUnit: Int = getColumnIndexOrThrow(_stmt, "weightUnit")
        val _columnIndexOfCountInItem: Int = getColumnIndexOrThrow(_stmt, "countInItem")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
        val _columnIndexOfIsRollOfWeek: Int = getColumnIndexOrThrow(_stmt, "isRollOfWeek")
        val _columnIndexOfIsAction: Int = getColumnIndexOrThrow(_stmt, "isAction")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        val _columnIndexOfSupplierPackagingCategoryId: Int = getColumnIndexOrThrow(_stmt,
            "supplierPackagingCategoryId")
        val _columnIndexOfPackagingSize: Int = getColumnIndexOrThrow(_stmt, "packagingSize")
        // Nullable holder: it is set to the built entity when a row is found and to null in the
        // else branch.
        val _result: CartProductEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCompose: String
          _tmpCompose = _stmt.getText(_columnIndexOfCompose)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
          val _tmpPackSize: Int
          _tmpPackSize = _stmt.getLong(_columnIndexOfPackSize).toInt()
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpIsDelivery: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDelivery).toInt()
          _tmpIsDelivery = _tmp != 0
          val _tmpIsOnStop: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnStop).toInt()
          _tmpIsOnStop = _tmp_1 != 0
          val _tmpIsAvailableProduct: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAvailableProduct).toInt()
          _tmpIsAvailableProduct = _tmp_2 != 0
          val _tmpModifiers: List<ModifierEntity>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfModifiers)
          _tmpModifiers = __databaseConverter.toModifierList(_tmp_3)
          val _tmpGroupModifiers: List<GroupModifiersEntity>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfGroupModifiers)
          _tmpGroupModifiers = __databaseConverter.toGroupModifiersList(_tmp_4)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpSupplierCategoryId: String
          _tmpSupplierCategoryId = _stmt.getText(_columnIndexOfSupplierCategoryId)
          val _tmpIsVisible: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp_5 != 0
          val _tmpType: ProductType?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_6: String
            _tmp_6 = _stmt.getText(_columnIndexOfType)
            _tmpType = __ProductType_stringToEnum(_tmp_6)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSupplierId: String
          _tmpSupplierId = _stmt.getText(_columnIndexOfSupplierId)
          val _tmpOrder: String
          _tmpOrder = _stmt.getText(_columnIndexOfOrder)
          val _tmpPreviewImageUrls: List<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfPreviewImageUrls)
          _tmpPreviewImageUrls = __databaseConverter.toStringList(_tmp_7)
          val _tmpImageUrls: List<String>
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_columnIndexOfImageUrls)
          _tmpImageUrls = __databaseConverter.toStringList(_tmp_8)
          val _tmpEnergy: Int
          _tmpEnergy = _stmt.getLong(_columnIndexOfEnergy).toInt()
          val _tmpProtein: Int
          _tmpProtein = _stmt.getLong(_columnIndexOfProtein).toInt()
          val _tmpFat: Int
          _tmpFat = _stmt.getLong(_columnIndexOfFat).toInt()
          val _tmpCarbohydrates: Int
          _tmpCarbohydrates = _stmt.getLong(_columnIndexOfCarbohydrates).toInt()
          val _tmpWeight: String
          _tmpWeight = _stmt.getText(_columnIndexOfWeight)
          val _tmpAllergen: String
          _tmpAllergen = _stmt.getText(_columnIndexOfAllergen)
          val _tmpWeightUnit: String
          _tmpWeightUnit = _stmt.getText(_columnIndexOfWeightUnit)
          val _tmpCountInItem: Int
          _tmpCountInItem = _stmt.getLong(_columnIndexOfCountInItem).toInt()
          val _tmpIsNew: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_9 != 0
          val _tmpIsRollOfWeek: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsRollOfWeek).toInt()
          _tmpIsRollOfWeek = _tmp_10 != 0
          val _tmpIsAction: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsAction).toInt()
          _tmpIsAction = _tmp_11 != 0
          val _tmpIsPopular: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpIsPopular = _tmp_12 != 0
          val _tmpIsRecommended: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpIsRecommended = _tmp_13 != 0
          val _tmpSupplierPackagingCategoryId: String
          _tmpSupplierPackagingCategoryId = _stmt.getText(_columnIndexOfSupplierPackagingCategoryId)
          val _tmpPackagingSize: Double
          _tmpPackagingSize = _stmt.getDouble(_columnIndexOfPackagingSize)
          val _tmpAdditionalFields: CartProductAdditionalFieldsEntity = CartProductAdditionalFieldsEntity(_tmpCategoryId,
              _tmpSupplierCategoryId, _tmpIsVisible, _tmpType, _tmpDescription, _tmpSupplierId,
              _tmpOrder, _tmpPreviewImageUrls, _tmpImageUrls, _tmpEnergy, _tmpProtein, _tmpFat, _tmpCarbohydrates,
              _tmpWeight, _tmpAllergen, _tmpWeightUnit, _tmpCountInItem, _tmpIsNew, _tmpIsRollOfWeek,
              _tmpIsAction, _tmpIsPopular, _tmpIsRecommended, _tmpSupplierPackagingCategoryId,
              _tmpPackagingSize)
          // Only the first row that step returns is read; any further rows with the same id would
          // be ignored.
          _result = CartProductEntity(_tmpId,_tmpProductId,_tmpName,_tmpCompose,_tmpImage,_tmpPrice,_tmpPackSize,_tmpCount,_tmpIsDelivery,_tmpIsOnStop,_tmpIsAvailableProduct,_tmpModifiers,_tmpGroupModifiers,_tmpAdditionalFields)
          val _tmpCreatedAt: Date?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          if (_tmp_14 == null) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = __databaseConverter.toDate(_tmp_14)
          }
          // createdAt is set on the same object that is returned, after construction.
          _result.createdAt = _tmpCreatedAt
          val _tmpUpdatedAt: Date?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          if (_tmp_15 == null) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = __databaseConverter.toDate(_tmp_15)
          }
          _result.updatedAt = _tmpUpdatedAt
        } else {
          // No row has this id, so the result is null and no column is read.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads only the count column for one id. It returns null both when no row has the id and when
   * the stored count is SQL NULL. For example, a row with count 3 gives 3, and an unknown id gives
   * null.
   */
  public override fun getProductCount(id: String): Int? {
    // Only one column is selected, so it sits at index 0 and needs no lookup by name.
    val _sql: String = "SELECT count FROM cart_products WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _result: Int?
        if (_stmt.step()) {
          // Checking isNull at index 0 keeps a NULL count from reading as 0, which is what getLong
          // returns for NULL.
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          // step found no row for the id, so the count is null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports whether any row has the given id, without building an entity.
   */
  public override fun isExist(id: String): Boolean {
    // EXISTS produces exactly one row holding 1 or 0, so the row's value decides the result; a
    // stored id gives 1, which becomes true.
    val _sql: String = "SELECT EXISTS(SELECT * FROM cart_products WHERE id = ?)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // The 1 or 0 from EXISTS becomes a boolean through the same non-zero test used for the
          // flag columns.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // Fallback for the case where step finds no row; because the outer SELECT always
          // produces one row, the branch above normally decides.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the same rows getAvailableProducts returns, without reading any of their columns.
   */
  public override fun getAvailableProductsCount(): Int {
    // COUNT(id) skips rows whose id is NULL, and bind always writes id as text. An aggregate
    // without GROUP BY returns one row even on an empty table, where the value is 0.
    val _sql: String =
        "SELECT COUNT(id) FROM cart_products WHERE isAvailableProduct AND NOT isOnStop"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // COUNT returns a 64-bit integer, which is narrowed to Int for the return type.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // Default of 0 if step returns no row.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes the count and updatedAt of one row in place and leaves every other column as it was.
   * Unlike insertProduct, it never creates a row, so an unknown id changes nothing and raises no
   * error.
   */
  public override fun updateProductCount(
    id: String,
    count: Int,
    updatedAt: Date,
  ): Unit {
    // Placeholder order is count, updatedAt, id, and the _argIndex steps 1, 2, 3 below follow it.
    // For example, updateProductCount("a", 5, d) binds 5, then the converted d, then "a".
    val _sql: String = "UPDATE cart_products SET count = ?, updatedAt = ? WHERE id = ?"
    // Runs as a write inside a transaction, like the adapter-based writes.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // count is widened to Long for binding; no range check is applied, so the stored value is
        // exactly the one passed in.
        _stmt.bindLong(_argIndex, count.toLong())
        _argIndex = 2
        // updatedAt is non-null here, but fromDate returns String?, so a null from the converter
        // still stores SQL NULL.
        val _tmp: String? = __databaseConverter.fromDate(updatedAt)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 3
        // id fills the WHERE placeholder last.
        _stmt.bindText(_argIndex, id)
        // One step executes the UPDATE. Its boolean result is not used, since an UPDATE produces
        // no result rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the cart in one statement; the table itself remains.
   */
  public override fun clearAll(): Unit {
    val _sql: String = "DELETE FROM cart_products"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // step runs the DELETE and completes the same way whether or not the table held any rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps each ProductType to the constant name stored in the type column. The when covers all five
   * constants as an expression, so a new ProductType constant stops this function from compiling
   * until a branch is added.
   */
  private fun __ProductType_enumToString(_value: ProductType): String = when (_value) {
    ProductType.ROLL -> "ROLL"
    ProductType.ROLLWITHCAP -> "ROLLWITHCAP"
    ProductType.HOTROLL -> "HOTROLL"
    ProductType.HOTROLLWITHCAP -> "HOTROLLWITHCAP"
    ProductType.NONE -> "NONE"
  }

  /**
   * Inverse of __ProductType_enumToString. Matching is exact and case-sensitive, so text such as
   * roll, or a name with a stray space, throws IllegalArgumentException with the offending value
   * in the message. Because of the else branch, a new enum constant still compiles here, but rows
   * holding its name fail to load until a branch is added.
   */
  private fun __ProductType_stringToEnum(_value: String): ProductType = when (_value) {
    "NONE" -> ProductType.NONE
    "ROLL" -> ProductType.ROLL
    "HOTROLLWITHCAP" -> ProductType.HOTROLLWITHCAP
    "ROLLWITHCAP" -> ProductType.ROLLWITHCAP
    "HOTROLL" -> ProductType.HOTROLL
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Companion that exposes which converter classes this DAO expects to receive from outside.
   */
  public companion object {
    /**
     * Always returns an empty list, since DatabaseConverter is created inside the DAO itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
