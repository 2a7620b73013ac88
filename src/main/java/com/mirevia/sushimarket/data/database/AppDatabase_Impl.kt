/*
 * Implements AppDatabase for Room's runtime. It supplies an open delegate that creates, drops and
 * validates the cart_products table, an invalidation tracker watching that table, and a lazily
 * built CartDao_Impl. Room calls createOpenDelegate when opening the database: the first hash
 * string is stored in room_master_table on creation and checked on later opens, and
 * onValidateSchema compares the live table with the expected columns. The table name and columns
 * must stay in step across createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables whenever CartProductEntity changes, together with
 * the version number.
 */
package com.mirevia.sushimarket.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class AppDatabase_Impl : AppDatabase() {
  /**
   * The lazy delegate builds CartDao_Impl on first access to cartDao and reuses it afterwards. The
   * default lazy mode is synchronized, so concurrent first calls still get one instance.
   */
  private val _cartDao: Lazy<CartDao> = lazy {
    CartDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 must equal the @Database version. A database file on disk at another version needs
    // a migration path, and createAutoMigrations supplies none.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "2e9dca3c64b1a3190b7232c19a1461fc", "34948fdd9e56c45cab4451bd8e0d7f26") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column order and types mirror CartProductEntity: booleans are INTEGER, nullable fields
        // lack NOT NULL, and id alone is the primary key. IF NOT EXISTS makes a repeated call
        // harmless.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cart_products` (`id` TEXT NOT NULL, `productId` TEXT NOT NULL, `name` TEXT NOT NULL, `compose` TEXT NOT NULL, `image` TEXT, `price` REAL NOT NULL, `packSize` INTEGER NOT NULL, `count` INTEGER NOT NULL, `isDelivery` INTEGER NOT NULL, `isOnStop` INTEGER NOT NULL, `isAvailableProduct` INTEGER NOT NULL, `modifiers` TEXT NOT NULL, `groupModifiers` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `categoryId` TEXT NOT NULL, `supplierCategoryId` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, `type` TEXT, `description` TEXT NOT NULL, `supplierId` TEXT NOT NULL, `order` TEXT NOT NULL, `previewImageUrls` TEXT NOT NULL, `imageUrls` TEXT NOT NULL, `energy` INTEGER NOT NULL, `protein` INTEGER NOT NULL, `fat` INTEGER NOT NULL, `carbohydrates` INTEGER NOT NULL, `weight` TEXT NOT NULL, `allergen` TEXT NOT NULL, `weightUnit` TEXT NOT NULL, `countInItem` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isRollOfWeek` INTEGER NOT NULL, `isAction` INTEGER NOT NULL, `isPopular` INTEGER NOT NULL, `isRecommended` INTEGER NOT NULL, `supplierPackagingCategoryId` TEXT NOT NULL, `packagingSize` REAL NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one row at id 42, so rerunning creation overwrites the
        // stored hash instead of adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e9dca3c64b1a3190b7232c19a1461fc')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the app table is dropped and room_master_table is kept. Room calls this before
        // recreating tables when it discards existing data.
        connection.execSQL("DROP TABLE IF EXISTS `cart_products`")
      }

      // No extra setup is done on first creation; the table and master row come from
      // createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts invalidation tracking on this connection, so writes to cart_products are recorded
        // for anything observing the table through the tracker from createInvalidationTracker.
        internalInitInvalidationTracker(connection)
      }

      // Clears full-text-search sync triggers before a migration; this database declares no FTS
      // tables.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The expected schema is built column by column. The Column arguments are name, type,
        // notNull, primary-key position, default value and origin, so id is ("TEXT", notNull true,
        // position 1) and every other column has position 0, meaning it is not in the key.
        val _columnsCartProducts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCartProducts.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("compose", TableInfo.Column("compose", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Nullable columns pass false for notNull, matching the missing NOT NULL in
        // createAllTables. The same applies to createdAt, updatedAt and type.
        _columnsCartProducts.put("image", TableInfo.Column("image", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("price", TableInfo.Column("price", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("packSize", TableInfo.Column("packSize", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("count", TableInfo.Column("count", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("isDelivery", TableInfo.Column("isDelivery", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("isOnStop", TableInfo.Column("isOnStop", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("isAvailableProduct", TableInfo.Column("isAvailableProduct",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("modifiers", TableInfo.Column("modifiers", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("groupModifiers", TableInfo.Column("groupModifiers", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("supplierCategoryId", TableInfo.Column("supplierCategoryId",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("isVisible", TableInfo.Column("isVisible", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("supplierId", TableInfo.Column("supplierId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("order", TableInfo.Column("order", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("previewImageUrls", TableInfo.Column("previewImageUrls", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("imageUrls", TableInfo.Column("imageUrls", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("energy", TableInfo.Column("energy", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("protein", TableInfo.Column("protein", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("fat", TableInfo.Column("fat", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("carbohydrates", TableInfo.Column("carbohydrates", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("weight", TableInfo.Column("weight", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("allergen", TableInfo.Column("allergen", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("weightUnit", TableInfo.Column("weightUnit", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("countInItem", TableInfo.Column("countInItem", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("isRollOfWeek", TableInfo.Column("isRollOfWeek", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("isAction", TableInfo.Column("isAction", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("isPopular", TableInfo.Column("isPopular", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("isRecommended", TableInfo.Column("isRecommended", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("supplierPackagingCategoryId",
            TableInfo.Column("supplierPackagingCategoryId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartProducts.put("packagingSize", TableInfo.Column("packagingSize", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected. Adding an index to the entity means adding it
        // here and to the CREATE statements, or validation fails.
        val _foreignKeysCartProducts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCartProducts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCartProducts: TableInfo = TableInfo("cart_products", _columnsCartProducts,
            _foreignKeysCartProducts, _indicesCartProducts)
        // Reads the table as it actually exists in the opened file, for comparison with the
        // expected TableInfo.
        val _existingCartProducts: TableInfo = read(connection, "cart_products")
        // Any difference in a column's name, type, nullability or key position fails validation.
        // Room then reports an error with this Expected/Found text instead of opening the
        // database.
        if (!_infoCartProducts.equals(_existingCartProducts)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |cart_products(com.mirevia.sushimarket.data.model.entities.CartProductEntity).
              | Expected:
              |""".trimMargin() + _infoCartProducts + """
              |
              | Found:
              |""".trimMargin() + _existingCartProducts)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no FTS shadow tables and no views to map onto base
    // tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // cart_products is the only table observed, so a write to any other table would not notify
    // anyone.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cart_products")
  }

  public override fun clearAllTables() {
    // The false argument says there are no foreign keys, so the table is cleared without toggling
    // foreign-key enforcement.
    super.performClear(false, "cart_products")
  }

  /**
   * Room uses this map to match each DAO with the converter classes it needs; CartDao's list is
   * supplied by CartDao_Impl.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CartDao::class, CartDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty because no auto-migration specs are declared for version 1.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No automatic migrations exist, so a schema change must bring its own Migration or fallback
    // in the builder.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Delegates to the lazy holder, so every access returns the same CartDao_Impl.
   */
  public override val cartDao: CartDao
    get() = _cartDao.value
}
