/*
 * Defines the app's Room database: the entity classes that become tables, the type converters for
 * their columns, and schema version 16, with exportSchema letting Room write a schema file per
 * version when a schema location is set. The abstract DAO getters are implemented by Room's
 * generated subclass, so every DAO runs against this one database. The companion object holds
 * hand-written Migration objects, each taking the schema from one version to the next with raw
 * SQL. When such migrations are given to the builder, Room chains them from the installed version
 * up to 16. After that it checks each table against what the entities expect, so the SQL in every
 * step must match the entity at its target version.
 */
package com.torrimex.smartpm.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.torrimex.smartpm.database.room.dao.CalendarEventsDao
import com.torrimex.smartpm.database.room.dao.CalendarOptionsDao
import com.torrimex.smartpm.database.room.dao.ClientClassificationsDao
import com.torrimex.smartpm.database.room.dao.ClientLabelDao
import com.torrimex.smartpm.database.room.dao.ClientLeadSourceDao
import com.torrimex.smartpm.database.room.dao.DivisionDao
import com.torrimex.smartpm.database.room.dao.EventPreFillDao
import com.torrimex.smartpm.database.room.dao.EventStatusDao
import com.torrimex.smartpm.database.room.dao.ImagesDao
import com.torrimex.smartpm.database.room.dao.JobStatusesDao
import com.torrimex.smartpm.database.room.dao.JobTypesDao
import com.torrimex.smartpm.database.room.dao.JobsStatusGroupDao
import com.torrimex.smartpm.database.room.dao.LeadCategoryDao
import com.torrimex.smartpm.database.room.dao.LeadDocDao
import com.torrimex.smartpm.database.room.dao.LeadsDao
import com.torrimex.smartpm.database.room.dao.NotesDao
import com.torrimex.smartpm.database.room.dao.ProjectsDao
import com.torrimex.smartpm.database.room.dao.StatesDao
import com.torrimex.smartpm.database.room.dao.TagUsersDao
import com.torrimex.smartpm.database.room.dao.TaskToDoCategoriesDao
import com.torrimex.smartpm.database.room.dao.UserDao
import com.torrimex.smartpm.database.room.dao.VendorDao
import com.torrimex.smartpm.database.room.dao.WorkTaskDao
import com.torrimex.smartpm.database.room.dao.YearsDao
import com.torrimex.smartpm.database.room.type_converters.NotePhotosModelTC
import com.torrimex.smartpm.database.room.type_converters.RepliesTC
import com.torrimex.smartpm.database.room.type_converters.StringTC
import com.torrimex.smartpm.database.room.type_converters.TaggedUsersTC
import com.torrimex.smartpm.models.local_models.YearItem
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import com.torrimex.smartpm.models.room_models.LeadDocItem
import com.torrimex.smartpm.models.sub_models.*

@Database(
    entities = [LeadModel::class, User::class, TagUser::class, ClientLabels::class, ClientLeadSource::class,
    ClientClassifications::class, States::class, DivisionId::class, YearItem::class,CalendarOptions::class, NoteModel::class, PhotoModel::class, LeadDocItem::class
       , CalendarEventsLocalDB::class, EventPreFill::class,
               EventStatus::class, JobsStatusGroup::class, TaskToDoCategories::class, Projects::class,
               JobStatuses::class, JobTypes::class, LeadCategories::class, WorkTaskItem::class, Vendor::class
               ],
    version = 16, exportSchema = true
)
/**
 * Declaring converters on the database class makes them apply to every entity and DAO here, so any
 * field type that SQLite cannot store directly is handled by one of these five classes.
 */
@TypeConverters(Converters::class, StringTC::class, TaggedUsersTC::class, RepliesTC::class, NotePhotosModelTC::class)
abstract class AppDatabase: RoomDatabase() {
    // Each getter is implemented by Room's generated code; callers get DAOs through the database
    // instance rather than building them, so all queries share its connections and transactions.
    abstract fun leadsDao(): LeadsDao
    abstract fun userDao(): UserDao
    abstract fun taskToDoCategoriesDao(): TaskToDoCategoriesDao
    abstract fun projectsDao(): ProjectsDao
    abstract fun jobStatusesDao(): JobStatusesDao
    abstract fun jobsStatusGroupDao(): JobsStatusGroupDao
    abstract fun tagUsersDao(): TagUsersDao
    abstract fun eventStatusDao(): EventStatusDao
    abstract fun eventPreFillDao(): EventPreFillDao
    abstract fun clientLabelDao(): ClientLabelDao
    abstract fun clientLeadSourceDao(): ClientLeadSourceDao
    abstract fun clientClassificationsDao(): ClientClassificationsDao
    abstract fun statesDao(): StatesDao
    abstract fun yearsDao(): YearsDao
    abstract fun divisionDao(): DivisionDao
    abstract fun jobTypesDao(): JobTypesDao
    abstract fun notesDao(): NotesDao
    abstract fun leadCategoryDao(): LeadCategoryDao
    abstract fun leadDocDao(): LeadDocDao
    abstract fun workTaskDao(): WorkTaskDao
    abstract fun vendorDao(): VendorDao
    abstract fun imagesDao(): ImagesDao
    abstract fun calendarOptionsDao(): CalendarOptionsDao
    abstract fun calendarEventsDao(): CalendarEventsDao

    // An AutoMigrationSpec is the hook an @AutoMigration refers to for rename or delete hints and
    // post-migration work; this one overrides nothing.
    class MyAutoMigration: AutoMigrationSpec {

    }

    // The migrations are kept as vals on the companion so one instance of each can be handed to
    // the database builder; the two numbers passed to Migration are the start and end versions
    // Room matches when it builds the upgrade path.
    companion object {

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite's ADD COLUMN changes no existing data; the new nullable column reads as
                // NULL for rows that existed before the upgrade.
                database.execSQL("ALTER TABLE images_table ADD COLUMN queued INTEGER")

            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS keeps the step from failing when the table is already there. The
                // TEXT primary key allows one row per year string, and `selected` is NOT NULL, so
                // every insert must give it a value.
                database.execSQL("CREATE TABLE IF NOT EXISTS `years_table` (`year` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`year`))")
            }
        }

        /**
         * Advances the version from 4 to 5 without touching any table, so Room's post-migration
         * check passes only if the tables already match version 5.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        /**
         * Advances the version from 5 to 6 with no SQL; tables must already match what version 6
         * expects.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {

            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }


        val MIGRATION_6_7 = object : Migration(6, 7) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates the calendar options table with `id` as the only NOT NULL column and the
                // key, so rows are unique per id and every other field may be null.
                database.execSQL("CREATE TABLE IF NOT EXISTS `calendar_options` (`id` TEXT NOT NULL, `color` TEXT, `created_at` TEXT, `is_active` TEXT, " +
                        "`is_deleted` TEXT, `is_locked` TEXT, `name` TEXT, `text_color` TEXT, `updated_at` TEXT, `vendor_id` TEXT, `vendor_name` TEXT, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `calendar_options` (`id` TEXT NOT NULL, `color` TEXT, `created_at` TEXT, `is_active` TEXT, " +
                        "`is_deleted` TEXT, `is_locked` TEXT, `name` TEXT, `text_color` TEXT, `updated_at` TEXT, `vendor_id` TEXT, `vendor_name` TEXT, PRIMARY KEY(`id`))")

            }
        }


        val MIGRATION_7_8 = object : Migration(7, 8) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite's ALTER TABLE adds one column per statement, so each new column needs its
                // own execSQL call; both are nullable TEXT, and existing leads read NULL for them.
                database.execSQL("ALTER TABLE leads_table ADD COLUMN project_manager TEXT")
                database.execSQL("ALTER TABLE leads_table ADD COLUMN team TEXT")
            }
        }


        val MIGRATION_9_10 = object : Migration(9, 10) {

            override fun migrate(database: SupportSQLiteDatabase) {

                // Every column except the key `id` is nullable TEXT, including dates, times,
                // amounts and coordinates. The column names and their nullability must match the
                // entity Room maps to this table, or the schema check after migration fails.
                database.execSQL("CREATE TABLE IF NOT EXISTS `work_center_table` " +
                        "(`id` TEXT NOT NULL, `name` TEXT, `short_name` TEXT, `label` TEXT, `group_id` TEXT," +
                        " `category_id` TEXT, `amount` TEXT, `calendar_option` TEXT, `start_date` TEXT, " +
                        "`end_date` TEXT, `all_day_event` TEXT, `start_time` TEXT, `end_time` TEXT, `first_notification` TEXT,"+
                        "`second_notification` TEXT, `project_id` TEXT, `level` TEXT, " +
                        "`status` TEXT, `resource_type` TEXT, `resource_vendor_id` TEXT, " +
                        "`resource_user_id` TEXT, `client_id` TEXT, `vendor_id` TEXT, `address_option` TEXT, " +
                        "`description` TEXT, `assigned_to` TEXT, `location` TEXT, `latitude` TEXT, " +
                        "`longitude` TEXT, `year` TEXT, `close_at` TEXT, `created_by` TEXT, `created_at` TEXT, " +
                        "`updated_at` TEXT, `is_deleted` TEXT, `created_user_fullname` TEXT, `assigned_user_fullname` TEXT, " +
                        "`status_name` TEXT, `task_level_color` TEXT, `project_short_name` TEXT, `label_name` TEXT, " +
                        "`label_color` TEXT, PRIMARY KEY(`id`))")

            }
        }

        val MIGRATION_10_11 = object : Migration(10, 11) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates a minimal vendor table holding only a key and a nullable name.
                database.execSQL("CREATE TABLE IF NOT EXISTS `vendors_table` (`id` TEXT NOT NULL, `name` TEXT,  PRIMARY KEY(`id`))")
            }
        }

        /**
         * Changes the version from 11 to 12 without any SQL.
         */
        val Migration_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        val Migration_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Same columns as calendar_options plus a NOT NULL `isSelected` flag, a camel-case
                // column name unlike the others.
                database.execSQL("CREATE TABLE IF NOT EXISTS `selected_calendar_options` (`id` TEXT NOT NULL, `color` TEXT, `created_at` TEXT, `is_active` TEXT, " +
                        "`is_deleted` TEXT, `is_locked` TEXT, `name` TEXT, `text_color` TEXT, `updated_at` TEXT, `vendor_id` TEXT, `vendor_name` TEXT, " +
                        "`isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }


        val Migration_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Step 14 drops the separate selection table created in step 13 and moves the flag
                // onto calendar_options itself. Any selections stored in the dropped table are
                // lost, not copied.
                database.execSQL("DROP TABLE IF EXISTS `selected_calendar_options`")

                // SQLite rejects ADD COLUMN for a NOT NULL column that has no default, so DEFAULT
                // '0' is required here; every existing calendar option starts with selected = 0.
                database.execSQL("ALTER TABLE calendar_options ADD COLUMN selected INTEGER NOT NULL DEFAULT '0'")
            }
        }


        val Migration_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // This step creates five lookup tables in a row. The embedded newlines and leading
                // spaces in each statement are whitespace SQLite ignores, so they do not affect
                // the resulting schema.
                database.execSQL("CREATE TABLE IF NOT EXISTS `event_pre_fill_table` (\n" +
                        "    `id` TEXT NOT NULL, \n" +
                        "    `name` TEXT, \n" +
                        "    `is_locked` TEXT, \n" +
                        "    `is_deleted` TEXT,  \n" +
                        "    PRIMARY KEY(`id`)\n" +
                        ")")


                database.execSQL("                        CREATE TABLE IF NOT EXISTS `event_status_table` (\n" +
                        "                            `id` TEXT NOT NULL, \n" +
                        "                            `name` TEXT,  \n" +
                        "                            PRIMARY KEY(`id`)\n" +
                        "                        )")

                // `order` must stay in backquotes because ORDER is an SQL keyword; unquoted, this
                // CREATE statement would fail to parse.
                database.execSQL("                        CREATE TABLE IF NOT EXISTS `jobs_status_group_table` (\n" +
                        "                            `id` TEXT NOT NULL, \n" +
                        "                            `name` TEXT, \n" +
                        "                            `order` TEXT, \n" +
                        "                            `is_deleted` TEXT, \n" +
                        "                            `created_at` TEXT, \n" +
                        "                            `updated_at` TEXT,  \n" +
                        "                            PRIMARY KEY(`id`)\n" +
                        "                        )")

                database.execSQL("CREATE TABLE IF NOT EXISTS `task_to_do_categories_table` (\n" +
                        "    `id` TEXT NOT NULL, \n" +
                        "    `name` TEXT, \n" +
                        "    `is_deleted` TEXT, \n" +
                        "    `created_at` TEXT, \n" +
                        "    `updated_at` TEXT,  \n" +
                        "    PRIMARY KEY(`id`)\n" +
                        ")")

                // The projects table stores only an id and a nullable title.
                database.execSQL("CREATE TABLE IF NOT EXISTS `projects_table` (\n" +
                        "    `id` TEXT NOT NULL, \n" +
                        "    `title` TEXT, \n" +
                        "    PRIMARY KEY(`id`)\n" +
                        ")")
            }
        }

        val Migration_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Creates the local cache of calendar events: a TEXT key `id` plus nullable TEXT
                // columns for dates, times, locations, display colors, per-station counts, users,
                // photos and history. Column names and nullability must match the mapped entity
                // for Room's schema check to pass.
                database.execSQL("CREATE TABLE IF NOT EXISTS `calendar_events_local_db` (\n" +
                        "    `id` TEXT NOT NULL, \n" +
                        "    `date` TEXT, \n" +
                        "    `start_date` TEXT, \n" +
                        "    `end_date` TEXT,  \n" +
                        "    `calendar_option` TEXT,  \n" +
                        "    `all_day_event` TEXT,  \n" +
                        "    `start_time` TEXT,  \n" +
                        "    `end_time` TEXT,  \n" +
                        "    `client_id` TEXT,  \n" +
                        "    `vendor_id` TEXT,  \n" +
                        "    `address_option` TEXT,  \n" +
                        "    `location` TEXT,  \n" +
                        "    `latitude` TEXT,  \n" +
                        "    `longitude` TEXT,  \n" +
                        "    `title` TEXT,  \n" +
                        "    `sub_title` TEXT,  \n" +
                        "    `description` TEXT,  \n" +
                        "    `jobs_latitude` TEXT,  \n" +
                        "    `jobs_longitude` TEXT,  \n" +
                        "    `vendors_latitude` TEXT,  \n" +
                        "    `vendors_longitude` TEXT,  \n" +
                        "    `calendar_options_color` TEXT,  \n" +
                        "    `event_text_color` TEXT,  \n" +
                        "    `type` TEXT,  \n" +
                        "    `event_pre_fill_name` TEXT,  \n" +
                        "    `status` TEXT,  \n" +
                        "    `contract_status` TEXT,  \n" +
                        "    `vendor_name` TEXT,  \n" +
                        "    `est_station_count` TEXT,  \n" +
                        "    `budget_station_count` TEXT,  \n" +
                        "    `meas_station_count` TEXT,  \n" +
                        "    `po_station_count` TEXT,  \n" +
                        "    `pro_station_count` TEXT,  \n" +
                        "    `wo_station_count` TEXT,  \n" +
                        "    `problem_log_count` TEXT,  \n" +
                        "    `co_station_count` TEXT,  \n" +
                        "    `sub_title2` TEXT,  \n" +
                        "    `division_short_name` TEXT,  \n" +
                        "    `job_city` TEXT,  \n" +
                        "    `job_name` TEXT,  \n" +
                        "    `event_data_size` TEXT,\n" +
                        "    `to_users` TEXT,\n" +
                        "    `predecessors_events` TEXT,\n" +
                        "    `tagged_users` TEXT,\n" +
                        "    `photos` TEXT,\n" +
                        "    `history` TEXT,\n" +
                        "    PRIMARY KEY(`id`)\n" +
                        ")")
            }
        }
    }
}
