-- Source of src/main/res/raw/cross_target.db (rebuild with make_db.sh).
-- Tables exactly as the *Dao.createTable methods write them (order of DaoMaster.createAllTables).
-- user_version = DaoMaster.SCHEMA_VERSION, so DevOpenHelper neither creates nor drops anything.

PRAGMA user_version = 3;

-- Android's SQLiteDatabase keeps the collation locale here.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE "CROSS__ANIMATION" ("ID" INTEGER NOT NULL UNIQUE ,"TYPE" INTEGER NOT NULL ,"STATIC_RES" TEXT,"RES" TEXT,"IS_RANDOM" INTEGER NOT NULL ,"IS_GB" INTEGER NOT NULL ,"IS_LD" INTEGER NOT NULL ,"IS_HD" INTEGER NOT NULL ,"IS_FP" INTEGER NOT NULL ,"SHOW_ORDER__GB" INTEGER NOT NULL ,"SHOW_ORDER__LD" INTEGER NOT NULL ,"SHOW_ORDER__HD" INTEGER NOT NULL ,"SHOW_ORDER__FP" INTEGER NOT NULL ,"IS_BASE_LAN" INTEGER NOT NULL ,"IS_FRANCE" INTEGER NOT NULL ,"IS_ENGLISH" INTEGER NOT NULL ,"IS_ITALIANO" INTEGER NOT NULL ,"IS_NEDERLANDS" INTEGER NOT NULL ,"FRANCE_NAME" TEXT,"ENGLISH_NAME" TEXT,"ITALIANO_NAME" TEXT,"NEDERLANDS_NAME" TEXT);
CREATE TABLE "CROSS__DATE" ("TYPE" INTEGER NOT NULL ,"SIZE" INTEGER NOT NULL ,"STATIC" INTEGER NOT NULL ,"REVERSED" INTEGER NOT NULL ,"RES" TEXT);
CREATE TABLE "CROSS__DOT_MATRIX_DISPLAY" ("TYPE_ID" INTEGER NOT NULL ,"TYPE_NAME" TEXT,"TAG" INTEGER NOT NULL ,"IS2_C" INTEGER NOT NULL ,"HEIGHT__C" INTEGER NOT NULL ,"MAX_TEXT_HEIGHT" INTEGER NOT NULL ,"MAX_HEIGHT" INTEGER NOT NULL ,"MAX_TEXT_WIDTH" INTEGER NOT NULL ,"FONT1_SIZE" INTEGER NOT NULL ,"FONT2_SIZE" INTEGER NOT NULL ,"FONT3_SIZE" INTEGER NOT NULL ,"PROGRAM_TYPE" INTEGER NOT NULL ,"TEXT2_FONT" INTEGER NOT NULL );
CREATE TABLE "CROSS__DOT_MATRIX_DISPLAY_TYPE" ("ID" INTEGER NOT NULL UNIQUE ,"NAME" TEXT);
CREATE TABLE "CROSS__DOT_MATRIX_DISPLAY_TYPE_LIST" ("TYPE_ID" INTEGER NOT NULL ,"PREFIX_NAME" TEXT);
CREATE TABLE "CROSS__EXTERIOR" ("PRODUCT_CODE" TEXT,"RES" TEXT,"NAME" TEXT);
CREATE TABLE "CROSS__SPEED" ("TYPE" INTEGER NOT NULL ,"SPEED_GRADE" INTEGER NOT NULL ,"FPS" REAL NOT NULL );
CREATE TABLE "CROSS__TEMPERATURE" ("ID" INTEGER NOT NULL ,"TYPE" INTEGER NOT NULL ,"RES" TEXT,"IS_SPEED_ENABLE" INTEGER NOT NULL ,"IS_DELAY_ENABLE" INTEGER NOT NULL ,"REVERSED_RES" TEXT,"SHOW_ORDER" INTEGER NOT NULL ,"FRANCE_NAME" TEXT,"ENGLISH_NAME" TEXT,"ITALIANO_NAME" TEXT,"NEDERLANDS_NAME" TEXT,"SIZE" INTEGER NOT NULL ,"VISIABLE" INTEGER NOT NULL ,"STATIC_FRAME_ID" INTEGER NOT NULL );
CREATE TABLE "CROSS__TEXT__NORMAL" ("TYPE" INTEGER NOT NULL ,"ID" INTEGER NOT NULL ,"IS_SPEED_ENABLE" INTEGER NOT NULL ,"IS_DELAY_ENABLE" INTEGER NOT NULL ,"SHOW_ORDER" INTEGER NOT NULL ,"VISIABLE" INTEGER NOT NULL ,"FRANCE_NAME" TEXT,"ENGLISH_NAME" TEXT,"ITALIANO_NAME" TEXT,"NEDERLANDS_NAME" TEXT,"NONT_REVERSED__SMALL" TEXT,"NONT_REVERSED__MIDDLE" TEXT,"NONT_REVERSED__BIG" TEXT,"NONT_REVERSED__OUT" TEXT,"NONT_REVERSED__SMALL__B" TEXT,"NONT_REVERSED__MIDDLE__B" TEXT,"NONT_REVERSED__BIG__B" TEXT,"NONT_REVERSED__OUT__B" TEXT,"REVERSED__SMALL" TEXT,"REVERSED__MIDDLE" TEXT,"REVERSED__BIG" TEXT,"REVERSED__OUT" TEXT,"REVERSED__SMALL__B" TEXT,"REVERSED__MIDDLE__B" TEXT,"REVERSED__BIG__B" TEXT,"REVERSED__OUT__B" TEXT);
CREATE TABLE "CROSS__TEXT__SPECIL" ("TYPE" INTEGER NOT NULL ,"ID" INTEGER NOT NULL ,"IS_SPEED_ENABLE" INTEGER NOT NULL ,"IS_DELAY_ENABLE" INTEGER NOT NULL ,"SHOW_ORDER" INTEGER NOT NULL ,"VISIABLE" INTEGER NOT NULL ,"FRANCE_NAME" TEXT,"ENGLISH_NAME" TEXT,"ITALIANO_NAME" TEXT,"NEDERLANDS_NAME" TEXT,"NONT_REVERSED" TEXT,"REVERSED" TEXT);
CREATE TABLE "CROSS__TIME" ("ID" INTEGER NOT NULL ,"TYPE" INTEGER NOT NULL ,"RES" TEXT,"IS_SPEED_ENABLE" INTEGER NOT NULL ,"IS_DELAY_ENABLE" INTEGER NOT NULL ,"REVERSED_RES" TEXT,"SHOW_ORDER" INTEGER NOT NULL ,"FRANCE_NAME" TEXT,"ENGLISH_NAME" TEXT,"ITALIANO_NAME" TEXT,"NEDERLANDS_NAME" TEXT,"SIZE" INTEGER NOT NULL ,"VISIABLE" INTEGER NOT NULL ,"STATIC_FRAME_ID" INTEGER NOT NULL );
CREATE TABLE "CROSS__UI__PROPERTY" ("NORMAL_PROGRAM_MAX_COUNT" INTEGER NOT NULL ,"NORMAL_PROGRAM_ANIMATION_MAX_COUNT" INTEGER NOT NULL ,"SPECIL_PROGRAM_MAX_COUNT" INTEGER NOT NULL ,"SPECIL_PROGRAM_ANIMATION_MAX_COUNT" INTEGER NOT NULL );
CREATE TABLE "CROSS__PROGRAM" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT ,"SN" TEXT,"TYPE" INTEGER NOT NULL ,"SAVE_TIME" TEXT,"SEND_TIME" TEXT,"COUNT" INTEGER NOT NULL ,"SEND_RESULT" INTEGER NOT NULL ,"RANDOM_ENABLE" INTEGER NOT NULL ,"PROGRAM_TYPE" INTEGER NOT NULL ,"CONFIG_JSON" TEXT);
CREATE TABLE "CROSS__PROGRAM__ITEM" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT ,"GUID" INTEGER,"NUMBER" INTEGER NOT NULL ,"WORK_TIME_TYPE" INTEGER NOT NULL ,"MOVE_IN_TYPE" INTEGER NOT NULL ,"MOVE_OUT_TYPE" INTEGER NOT NULL ,"DIAPLAY_TYPE" INTEGER NOT NULL ,"REVERSE_TYPE" INTEGER NOT NULL ,"MOVE_SPEED" INTEGER NOT NULL ,"STAY_TIME" INTEGER NOT NULL ,"FONT_SIZE" INTEGER NOT NULL ,"MINI_CROSS_TYPE" INTEGER NOT NULL ,"PTOGRAM_TYPE" INTEGER NOT NULL ,"TEXT_COLOR" INTEGER NOT NULL ,"ANIMATION_COLOR" INTEGER NOT NULL ,"CONTENT" TEXT,"CONFIG_JSON" TEXT);
CREATE TABLE "CROSS__PROPERTY" ("SN" TEXT PRIMARY KEY NOT NULL ,"NAME" TEXT,"SYNC_TIME" INTEGER NOT NULL ,"SYNC_TIME_ACTION_DATE" TEXT,"NORMAL_PROGRAM_BRIGHTNESS" INTEGER NOT NULL ,"SPECIL_PROGRAM_BRIGHTNESS" INTEGER NOT NULL ,"NORMAL_PROGRAM_WORK_TIME" TEXT,"SPECIL_PROGRAM_WORK_TIME" TEXT,"TEMPERATURE_OFFSET" INTEGER NOT NULL ,"WORK_DAYS" INTEGER NOT NULL ,"VERSION" TEXT,"OUTSIDE" INTEGER NOT NULL ,"SUMMER_TIME" INTEGER NOT NULL ,"MAX_BRIGHTNESS" INTEGER NOT NULL ,"PERCENT5_BRIGHTNESS_STATUS" INTEGER NOT NULL ,"PERCENT5_BRIGHTNESS_MONTH" INTEGER NOT NULL ,"ROTATION" INTEGER NOT NULL ,"RANDOM_ANIMATION_ENABLE" INTEGER NOT NULL ,"CFG_JSON" TEXT);
CREATE TABLE "CROSS__QRCODE" ("SN" TEXT PRIMARY KEY NOT NULL ,"SSID" TEXT,"PASS_WORD" TEXT,"TYPE" TEXT,"VERSION" TEXT,"COMM_MODE" INTEGER NOT NULL ,"PORT" TEXT);
CREATE TABLE "CROSS__STATUS" ("SN" TEXT PRIMARY KEY NOT NULL ,"WIFI_EXIST" INTEGER NOT NULL ,"WIFI_STRENGTH" INTEGER NOT NULL ,"WIFI_CONNECTION" INTEGER NOT NULL ,"SERVER_CONNECTION" INTEGER NOT NULL ,"SERVER_LINK" INTEGER NOT NULL );

-- Display types. Cross.LoadDotMatrixDisplay: SN prefix (2 chars) -> TypeID -> type Name,
-- then the display row by TypeName + Tag (the SN's third character).
-- TypeIDs as the editors read them: 1 FP, 2 GB, 3 HD, 4 and 5 LD-family (5 is SD: SD manual, sync/random options).
-- IS2_C 1 (two-colour, SD only): ConfigActivity's outside page (static/play, D8) shows; FunBtns leaves special text out.
INSERT INTO "CROSS__DOT_MATRIX_DISPLAY_TYPE" ("ID", "NAME") VALUES
  (1, 'FP'), (2, 'GB'), (3, 'HD'), (4, 'LD'), (5, 'SD');

INSERT INTO "CROSS__DOT_MATRIX_DISPLAY_TYPE_LIST" ("TYPE_ID", "PREFIX_NAME") VALUES
  (1, 'FP'), (2, 'GB'), (3, 'HD'), (4, 'LD'), (5, 'SD');

-- 16-dot arms: two-line text is MaxHeight*3 - Height_C*2 = 48 wide (BitmapXYUtil), 16 high.
-- ProgramType groups the programs that LoadProgram offers; LD5 (tag 5) gets its own group.
-- Text2Font: 1 = 6x4 dots, 2 = 7x7 HD1 (FontlibUtil).
INSERT INTO "CROSS__DOT_MATRIX_DISPLAY" ("TYPE_ID", "TYPE_NAME", "TAG", "IS2_C", "HEIGHT__C", "MAX_TEXT_HEIGHT", "MAX_HEIGHT", "MAX_TEXT_WIDTH", "FONT1_SIZE", "FONT2_SIZE", "FONT3_SIZE", "PROGRAM_TYPE", "TEXT2_FONT") VALUES
  (1, 'FP', 0, 0, 0, 16, 16, 256, 10, 13, 16, 1, 1),
  (2, 'GB', 0, 0, 0, 16, 16, 256, 10, 13, 16, 2, 1),
  (3, 'HD', 0, 0, 0, 16, 16, 256, 10, 13, 16, 3, 2),
  (4, 'LD', 0, 0, 0, 16, 16, 256, 10, 13, 16, 4, 1),
  (4, 'LD', 5, 0, 0, 16, 16, 256, 10, 13, 16, 6, 1),
  (5, 'SD', 0, 1, 0, 16, 16, 256, 10, 13, 16, 5, 1);

-- QR code Type (product code) -> exterior drawable name (DrawableUtils.getResourceId).
INSERT INTO "CROSS__EXTERIOR" ("PRODUCT_CODE", "RES", "NAME") VALUES
  ('LD', 'cross_exterior_ld', 'LD cross'),
  ('SD', 'cross_exterior_sd', 'SD cross'),
  ('FP', 'cross_exterior_fp', 'FP cross');

INSERT INTO "CROSS__UI__PROPERTY" ("NORMAL_PROGRAM_MAX_COUNT", "NORMAL_PROGRAM_ANIMATION_MAX_COUNT", "SPECIL_PROGRAM_MAX_COUNT", "SPECIL_PROGRAM_ANIMATION_MAX_COUNT") VALUES
  (10, 5, 5, 3);

-- The Demo device.
INSERT INTO "CROSS__QRCODE" ("SN", "SSID", "PASS_WORD", "TYPE", "VERSION", "COMM_MODE", "PORT") VALUES
  ('LD088-8888', 'SLLD088-8888', '12345678', 'LD', '1.0', 0, '40001');

-- Same values as assets/Json/cross_property_default.json, with SN and name.
INSERT INTO "CROSS__PROPERTY" ("SN", "NAME", "SYNC_TIME", "SYNC_TIME_ACTION_DATE", "NORMAL_PROGRAM_BRIGHTNESS", "SPECIL_PROGRAM_BRIGHTNESS", "NORMAL_PROGRAM_WORK_TIME", "SPECIL_PROGRAM_WORK_TIME", "TEMPERATURE_OFFSET", "WORK_DAYS", "VERSION", "OUTSIDE", "SUMMER_TIME", "MAX_BRIGHTNESS", "PERCENT5_BRIGHTNESS_STATUS", "PERCENT5_BRIGHTNESS_MONTH", "ROTATION", "RANDOM_ANIMATION_ENABLE", "CFG_JSON") VALUES
  ('LD088-8888', 'Demo', 1, '', 2, 2,
   '{"Monday":{"periodFirst":{"Start":{"Hour":8,"Minute":0},"End":{"Hour":12,"Minute":0}},"periodSecond":{"Start":{"Hour":14,"Minute":0},"End":{"Hour":20,"Minute":0}},"Enable":true},"Tuesday":{"periodFirst":{"Start":{"Hour":8,"Minute":0},"End":{"Hour":12,"Minute":0}},"periodSecond":{"Start":{"Hour":14,"Minute":0},"End":{"Hour":20,"Minute":0}},"Enable":true},"Wednesday":{"periodFirst":{"Start":{"Hour":8,"Minute":0},"End":{"Hour":12,"Minute":0}},"periodSecond":{"Start":{"Hour":14,"Minute":0},"End":{"Hour":20,"Minute":0}},"Enable":true},"Thursday":{"periodFirst":{"Start":{"Hour":8,"Minute":0},"End":{"Hour":12,"Minute":0}},"periodSecond":{"Start":{"Hour":14,"Minute":0},"End":{"Hour":20,"Minute":0}},"Enable":true},"Friday":{"periodFirst":{"Start":{"Hour":8,"Minute":0},"End":{"Hour":12,"Minute":0}},"periodSecond":{"Start":{"Hour":14,"Minute":0},"End":{"Hour":20,"Minute":0}},"Enable":true},"Saturday":{"periodFirst":{"Start":{"Hour":8,"Minute":0},"End":{"Hour":12,"Minute":0}},"periodSecond":{"Start":{"Hour":14,"Minute":0},"End":{"Hour":20,"Minute":0}},"Enable":true},"Sunday":{"periodFirst":{"Start":{"Hour":8,"Minute":0},"End":{"Hour":12,"Minute":0}},"periodSecond":{"Start":{"Hour":14,"Minute":0},"End":{"Hour":20,"Minute":0}},"Enable":true},"PowerOn":{"Hour":6,"Minute":0},"PowerOff":{"Hour":23,"Minute":0},"Enable":false}',
   '{"periodFirst":{"Start":{"date":{"Year":2025,"Month":1,"Day":1},"time":{"Hour":0,"Minute":0}},"Enable":true,"End":{"date":{"Year":2025,"Month":1,"Day":2},"time":{"Hour":0,"Minute":0}}},"periodSecond":{"Start":{"date":{"Year":2025,"Month":2,"Day":1},"time":{"Hour":0,"Minute":0}},"Enable":true,"End":{"date":{"Year":2025,"Month":2,"Day":2},"time":{"Hour":0,"Minute":0}}},"periodThird":{"Start":{"date":{"Year":2025,"Month":3,"Day":1},"time":{"Hour":0,"Minute":0}},"Enable":true,"End":{"date":{"Year":2025,"Month":3,"Day":2},"time":{"Hour":0,"Minute":0}}}}',
   0, 0, '', 0, 0, 100, 0, 0, 0, 0,
   '{"bb":{"synchronise":false,"random":false}}');

-- Editor rows. Language index (MainActivity.DBConfigInit): fr 0, it 1, en 2, nl 3, other 2.
-- Animations: the display type picks the IS_* flag (4/5 -> IS_LD), the language adds
-- "IS_BASE_LAN or that language". Paths follow MainActivity.DBConfigInit_ByTableName.
INSERT INTO "CROSS__ANIMATION" ("ID", "TYPE", "STATIC_RES", "RES", "IS_RANDOM", "IS_GB", "IS_LD", "IS_HD", "IS_FP", "SHOW_ORDER__GB", "SHOW_ORDER__LD", "SHOW_ORDER__HD", "SHOW_ORDER__FP", "IS_BASE_LAN", "IS_FRANCE", "IS_ENGLISH", "IS_ITALIANO", "IS_NEDERLANDS", "FRANCE_NAME", "ENGLISH_NAME", "ITALIANO_NAME", "NEDERLANDS_NAME") VALUES
  (1, 0, 'Gif/Animation/Base/Static/1.gif', 'Gif/Animation/Base/Normal/1.gif', 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 'Animation 1', 'Animation 1', 'Animazione 1', 'Animatie 1'),
  (2, 0, 'Gif/Animation/Base/Static/2.gif', 'Gif/Animation/Base/Normal/2.gif', 1, 1, 1, 1, 1, 2, 2, 2, 2, 1, 0, 0, 0, 0, 'Animation 2', 'Animation 2', 'Animazione 2', 'Animatie 2'),
  (3, 0, 'Gif/Animation/Languages/English/Static/3.gif', 'Gif/Animation/Languages/English/Normal/3.gif', 1, 1, 1, 1, 1, 3, 3, 3, 3, 0, 0, 1, 0, 0, 'Animation 3 (EN)', 'Animation 3 (EN)', 'Animazione 3 (EN)', 'Animatie 3 (EN)'),
  (4, 0, 'Gif/Animation/Languages/French/Static/4.gif', 'Gif/Animation/Languages/French/Normal/4.gif', 0, 1, 1, 1, 1, 4, 4, 4, 4, 0, 1, 0, 0, 0, 'Animation 4 (FR)', 'Animation 4 (FR)', 'Animazione 4 (FR)', 'Animatie 4 (FR)');

-- Time and temperature: listed by SIZE (font toggle 1 small x, 2 middle z, 3 big d) and VISIABLE.
INSERT INTO "CROSS__TIME" ("ID", "TYPE", "RES", "IS_SPEED_ENABLE", "IS_DELAY_ENABLE", "REVERSED_RES", "SHOW_ORDER", "FRANCE_NAME", "ENGLISH_NAME", "ITALIANO_NAME", "NEDERLANDS_NAME", "SIZE", "VISIABLE", "STATIC_FRAME_ID") VALUES
  (1, 0, 'Gif/Time/Normal/x/time-x-1.gif', 1, 1, 'Gif/Time/Reversed/x/time-x-1.gif', 1, 'Heure 1', 'Time 1', 'Ora 1', 'Tijd 1', 1, 1, 0),
  (2, 0, 'Gif/Time/Normal/x/time-x-2.gif', 1, 1, 'Gif/Time/Reversed/x/time-x-2.gif', 2, 'Heure 2', 'Time 2', 'Ora 2', 'Tijd 2', 1, 1, 0),
  (1, 0, 'Gif/Time/Normal/z/time-z-1.gif', 1, 1, 'Gif/Time/Reversed/z/time-z-1.gif', 1, 'Heure 1', 'Time 1', 'Ora 1', 'Tijd 1', 2, 1, 0),
  (2, 0, 'Gif/Time/Normal/z/time-z-2.gif', 1, 1, 'Gif/Time/Reversed/z/time-z-2.gif', 2, 'Heure 2', 'Time 2', 'Ora 2', 'Tijd 2', 2, 1, 0),
  (1, 0, 'Gif/Time/Normal/d/time-d.gif', 1, 1, 'Gif/Time/Reversed/d/time-d.gif', 1, 'Heure 1', 'Time 1', 'Ora 1', 'Tijd 1', 3, 1, 0);

INSERT INTO "CROSS__TEMPERATURE" ("ID", "TYPE", "RES", "IS_SPEED_ENABLE", "IS_DELAY_ENABLE", "REVERSED_RES", "SHOW_ORDER", "FRANCE_NAME", "ENGLISH_NAME", "ITALIANO_NAME", "NEDERLANDS_NAME", "SIZE", "VISIABLE", "STATIC_FRAME_ID") VALUES
  (1, 0, 'Gif/Temperature/Normal/x/temp-x-1.gif', 1, 1, 'Gif/Temperature/Reversed/x/temp-x-1.gif', 1, 'Temperature 1', 'Temperature 1', 'Temperatura 1', 'Temperatuur 1', 1, 1, 0),
  (2, 0, 'Gif/Temperature/Normal/x/temp-x-2.gif', 1, 1, 'Gif/Temperature/Reversed/x/temp-x-2.gif', 2, 'Temperature 2', 'Temperature 2', 'Temperatura 2', 'Temperatuur 2', 1, 1, 0),
  (1, 0, 'Gif/Temperature/Normal/z/temp-z-1.gif', 1, 1, 'Gif/Temperature/Reversed/z/temp-z-1.gif', 1, 'Temperature 1', 'Temperature 1', 'Temperatura 1', 'Temperatuur 1', 2, 1, 0),
  (2, 0, 'Gif/Temperature/Normal/z/temp-z-2.gif', 1, 1, 'Gif/Temperature/Reversed/z/temp-z-2.gif', 2, 'Temperature 2', 'Temperature 2', 'Temperatura 2', 'Temperatuur 2', 2, 1, 0),
  (1, 0, 'Gif/Temperature/Normal/d/temp-d.gif', 1, 1, 'Gif/Temperature/Reversed/d/temp-d.gif', 1, 'Temperature 1', 'Temperature 1', 'Temperatura 1', 'Temperatuur 1', 3, 1, 0);

-- Date: one row per SIZE / STATIC / REVERSED (the editor re-queries on each switch).
-- Size 3 has no static form (the editor forces display type 0 there).
INSERT INTO "CROSS__DATE" ("TYPE", "SIZE", "STATIC", "REVERSED", "RES") VALUES
  (0, 1, 0, 0, 'Gif/Date/Normal/date-x.gif'),
  (0, 1, 1, 0, 'Gif/Date/Normal/date-x-s.gif'),
  (0, 1, 0, 1, 'Gif/Date/Reversed/date-x.gif'),
  (0, 1, 1, 1, 'Gif/Date/Reversed/date-x-s.gif'),
  (0, 2, 0, 0, 'Gif/Date/Normal/date-z.gif'),
  (0, 2, 1, 0, 'Gif/Date/Normal/date-z-s.gif'),
  (0, 2, 0, 1, 'Gif/Date/Reversed/date-z.gif'),
  (0, 2, 1, 1, 'Gif/Date/Reversed/date-z-s.gif'),
  (0, 3, 0, 0, 'Gif/Date/Normal/date-d.gif'),
  (0, 3, 0, 1, 'Gif/Date/Reversed/date-d.gif');

-- Normal text styles (the item's move in/out carry the ID: 1 scroll, 2 flash, 3 still).
-- Preview by font size (x small, z middle, d big), bold (-b) and reversed; the *_OUT columns are not read.
INSERT INTO "CROSS__TEXT__NORMAL" ("TYPE", "ID", "IS_SPEED_ENABLE", "IS_DELAY_ENABLE", "SHOW_ORDER", "VISIABLE", "FRANCE_NAME", "ENGLISH_NAME", "ITALIANO_NAME", "NEDERLANDS_NAME", "NONT_REVERSED__SMALL", "NONT_REVERSED__MIDDLE", "NONT_REVERSED__BIG", "NONT_REVERSED__OUT", "NONT_REVERSED__SMALL__B", "NONT_REVERSED__MIDDLE__B", "NONT_REVERSED__BIG__B", "NONT_REVERSED__OUT__B", "REVERSED__SMALL", "REVERSED__MIDDLE", "REVERSED__BIG", "REVERSED__OUT", "REVERSED__SMALL__B", "REVERSED__MIDDLE__B", "REVERSED__BIG__B", "REVERSED__OUT__B") VALUES
  (0, 1, 1, 0, 1, 1, 'Defilement', 'Scroll', 'Scorrimento', 'Scrollen',
   'Gif/Text/Normal/x/text-x-1.gif', 'Gif/Text/Normal/z/text-z-1.gif', 'Gif/Text/Normal/d/text-d-1.gif', NULL,
   'Gif/Text/Normal/x/text-x-b-1.gif', 'Gif/Text/Normal/z/text-z-b-1.gif', 'Gif/Text/Normal/d/text-d-b-1.gif', NULL,
   'Gif/Text/Reversed/x/text-x-1.gif', 'Gif/Text/Reversed/z/text-z-1.gif', 'Gif/Text/Reversed/d/text-d-1.gif', NULL,
   'Gif/Text/Reversed/x/text-x-b-1.gif', 'Gif/Text/Reversed/z/text-z-b-1.gif', 'Gif/Text/Reversed/d/text-d-b-1.gif', NULL),
  (0, 2, 1, 1, 2, 1, 'Clignotant', 'Flash', 'Lampeggiante', 'Knipperen',
   'Gif/Text/Normal/x/text-x-2.gif', 'Gif/Text/Normal/z/text-z-2.gif', 'Gif/Text/Normal/d/text-d-2.gif', NULL,
   'Gif/Text/Normal/x/text-x-b-2.gif', 'Gif/Text/Normal/z/text-z-b-2.gif', 'Gif/Text/Normal/d/text-d-b-2.gif', NULL,
   'Gif/Text/Reversed/x/text-x-2.gif', 'Gif/Text/Reversed/z/text-z-2.gif', 'Gif/Text/Reversed/d/text-d-2.gif', NULL,
   'Gif/Text/Reversed/x/text-x-b-2.gif', 'Gif/Text/Reversed/z/text-z-b-2.gif', 'Gif/Text/Reversed/d/text-d-b-2.gif', NULL),
  (0, 3, 0, 1, 3, 1, 'Fixe', 'Still', 'Fisso', 'Vast',
   'Gif/Text/Normal/x/text-x-3.gif', 'Gif/Text/Normal/z/text-z-3.gif', 'Gif/Text/Normal/d/text-d-3.gif', NULL,
   'Gif/Text/Normal/x/text-x-b-3.gif', 'Gif/Text/Normal/z/text-z-b-3.gif', 'Gif/Text/Normal/d/text-d-b-3.gif', NULL,
   'Gif/Text/Reversed/x/text-x-3.gif', 'Gif/Text/Reversed/z/text-z-3.gif', 'Gif/Text/Reversed/d/text-d-3.gif', NULL,
   'Gif/Text/Reversed/x/text-x-b-3.gif', 'Gif/Text/Reversed/z/text-z-b-3.gif', 'Gif/Text/Reversed/d/text-d-b-3.gif', NULL);

-- Special (two-line) text styles.
INSERT INTO "CROSS__TEXT__SPECIL" ("TYPE", "ID", "IS_SPEED_ENABLE", "IS_DELAY_ENABLE", "SHOW_ORDER", "VISIABLE", "FRANCE_NAME", "ENGLISH_NAME", "ITALIANO_NAME", "NEDERLANDS_NAME", "NONT_REVERSED", "REVERSED") VALUES
  (0, 1, 1, 0, 1, 1, 'Defilement', 'Scroll', 'Scorrimento', 'Scrollen', 'Gif/TextSpecil/Normal/specil-1.gif', 'Gif/TextSpecil/Reversed/specil-1.gif'),
  (0, 2, 0, 1, 2, 1, 'Fixe', 'Still', 'Fisso', 'Vast', 'Gif/TextSpecil/Normal/specil-2.gif', 'Gif/TextSpecil/Reversed/specil-2.gif');

-- CROSS__SPEED (read only by the unused DBConfigInit_ByTableName), CROSS__STATUS, programs and
-- their items start empty.
