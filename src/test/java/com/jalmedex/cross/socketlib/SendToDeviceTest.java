/*
 * Robolectric tests for sending a program and a device's base configuration. They walk
 * ConfigActivity's pages, open InfoSendActivity with the extras its last Next passes on, press
 * send, then check the frames recorded by the device that DeviceLink starts (by command and hex
 * data) and what greenDAO stored. Two tests call the app's pieces directly: CmdUtil.getC8, for how
 * a text image is split into packets, and ArMyDecoder in an EmbeddedChannel, for replies that
 * arrive in one read. Screens are opened through open() and closed newest first by closeAll, which
 * also stops the heartbeat thread. Network waits use DeviceLink.waitFor; UI steps idle the main
 * looper.
 */
package com.jalmedex.cross.socketlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmedex.cross.StoredDevices;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.FLUtils.utils.AssetsUtils;
import com.jalmedex.cross.DeviceLink;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.RealSleepSystemClock;
import com.jalmedex.cross.Activity.DeviceSettingActivity;
import com.jalmedex.cross.Activity.ProgramDetailActivity;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.devicestandin.CrossDeviceStandIn;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Animation;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Normal;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Specil;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Time;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item_ConfigJson;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Property;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_AnimationDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Preference_Animation_Item;
import com.jalmedex.cross.functions.runningData.Preference_Text_Item_Content;
import com.jalmedex.cross.socketlib.base.Constant;
import com.jalmedex.cross.socketlib.entity.AnimSetBean;
import com.jalmedex.cross.socketlib.netty.ArMyDecoder;
import com.jalmedex.cross.socketlib.netty.ArMyProtocol;
import com.jalmedex.cross.socketlib.utils.BitmapUtil;
import com.jalmedex.cross.socketlib.utils.CmdUtil;
import com.jalmedex.cross.socketlib.utils.CodecUtil;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;

import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 (send a program) and J15 (base configuration) against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepSystemClock.class)
public class SendToDeviceTest {

    /**
     * The LD device used by most tests; it is also the address in the replies built by reply().
     */
    private static final String LD = "LD012-0001";
    /**
     * One day's entry in the C4 data, 16 hex digits (0800 1200 1400 2000). The C4 test expects it
     * for every day it leaves unchanged.
     */
    private static final String DAY = "0800120014002000";
    /**
     * How a day whose Enable flag the C4 test sets true is sent in C4; with every day toggled, the
     * whole week is seven of these.
     */
    private static final String FULL_DAY = "0000240000002400";

    private final Gson gson = new Gson();
    /**
     * Controllers of the screens opened through open(); closeAll clears the list after closing
     * them.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private Application app;
    private DaoSession db;
    private CrossDeviceStandIn device;

    @Before
    public void setUp() throws Exception {
        // These statics outlive a test, so each is reset: no program under edit, no link seen,
        // dialog flag 0, and no channel.
        JalmeDexApplication.APP_STATUS = 1;
        JalmeDexApplication.IsEditing = false;
        JalmeDexApplication.EditGUID = -1L;
        Constant.WIFI_WORK_STATUS = false;
        Constant.DIOLOG_STATU = 0;
        TcpClientUtil.channel = null;
        // Started before the application is fetched and before any screen opens; tearDown stops it
        // last.
        device = DeviceLink.startDevice();
        app = RuntimeEnvironment.getApplication();
        db = ((JalmeDexApplication) app).getDaoSession();
    }

    @After
    public void tearDown() {
        // Screens are finished and the heartbeat stopped before the channel is closed and dropped.
        closeAll();
        if (TcpClientUtil.channel != null) TcpClientUtil.channel.close();
        TcpClientUtil.channel = null;
        device.stop();
    }

    @Test
    public void mode1SendsTheProgramFramesInOrderAndMarksItSent() {
        StoredDevices.store(LD, "LD", "Test cross");
        Cross_Program program = storeProgram(LD, 0, animation(), time(), normalText("Hello"), specilText("AB", "12"));
        // DeviceDetailActivity's btn_edit_program
        JalmeDexApplication.EditGUID = program.getGUID();
        // Set as the edit button sets them, before ProgramDetailActivity is built and reads them.
        JalmeDexApplication.IsEditing = true;
        ProgramDetailActivity detail = open(ProgramDetailActivity.class, new Intent(app, ProgramDetailActivity.class)
                .putExtra(app.getString(R.string.app_Cross_SN), LD)
                .putExtra(app.getString(R.string.app_cross_program_guid), program.getGUID().toString())
                .putExtra(app.getString(R.string.app_cross_program_type), ConstList.emDoActionProgramType.EditCurrent.ordinal()));

        // Send opens ConfigActivity for result 806, in mode 1, for this program's GUID.
        click(detail, R.id.btn_send_program);
        ShadowActivity.IntentForResult toConfig = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(806, toConfig.requestCode);
        assertEquals(program.getGUID().toString(), toConfig.intent.getStringExtra(app.getString(R.string.app_cross_program_guid)));
        assertEquals("1", toConfig.intent.getStringExtra(app.getString(R.string.app_cross_send_Mode)));

        ConfigActivity config = open(ConfigActivity.class, toConfig.intent);
        // Brightness button 4 is stored as 3, which the C2 data 0003 also carries.
        click(config, R.id.config_bright4);
        // Two Nexts pass the middle pages unchanged; lastNext presses the final one.
        click(config, R.id.config_next);
        click(config, R.id.config_next);
        InfoSendActivity send = open(InfoSendActivity.class, lastNext(config, "1"));
        // The property is saved by the last Next, before anything is sent.
        assertEquals(3, property(LD).getNormal_program_brightness());

        sendAndWait(send, R.string.i18n_send_complete);
        // With the heartbeat filtered out: the same C1 to E5 frames as a mode 2 send, then CE and
        // E6, six C8 item frames, and D7 last.
        assertEquals("C1 C2 C4 C6 C7 D8 E5 CE E6 C8 C8 C8 C8 C8 C8 D7", cmds());
        assertEquals("0003", data(0xC2, 0));
        List<String> c8 = all(0xC8);
        StringBuilder itemTypes = new StringBuilder();
        // Hex digits 22 and 23 (byte 11) of each C8 frame: F1 and F3 for the animation and time
        // items, then two frames each for the normal and the two-line text.
        for (String f : c8) itemTypes.append(f, 22, 24).append(' ');
        assertEquals("F1 F3 F5 F5 F6 F6 ", itemTypes.toString());
        assertEquals("0002", c8.get(0).substring(62)); // animation 2
        // The text frame holds 0001, the length 0006 ("Hello" plus the closing 00), the encoded
        // text and 00.
        assertTrue("text frame carries the text", c8.get(2).contains("0001" + "0006" + CodecUtil.encode("Hello") + "00"));
        // From hex 74 on, the two-line frame carries dot data; at least one nonzero digit shows
        // the font drew something.
        assertTrue("two-line text drawn with the dot font", c8.get(5).substring(74).matches(".*[1-9A-F].*"));
        // D7's data is 00 followed by the SN as hex text, compared in lowercase.
        assertEquals("00" + CodecUtil.toHexString(LD), data(0xD7, 0).toLowerCase());
        assertEquals(100, ((ProgressBar) send.findViewById(R.id.send_progressbar)).getProgress());
        // clear() empties the session's identity scope, so load reads the row the app wrote rather
        // than the cached object.
        db.clear();
        Cross_Program sent = db.load(Cross_Program.class, program.getGUID());
        // send_result goes from the -1 set by storeProgram to 0 on success, and a send time is
        // recorded.
        assertEquals(0, sent.getSend_result());
        assertNotNull(sent.getSend_time());
    }

    @Test
    public void mode2SendsTheConfigurationFramesAloneAndSavesTheProperty() {
        StoredDevices.store("SD012-0001", "SD", "Test cross");
        DeviceSettingActivity setting = open(DeviceSettingActivity.class, new Intent(app, DeviceSettingActivity.class)
                .putExtra(app.getString(R.string.app_Cross_SN), "SD012-0001"));
        // The base configuration is opened for result 806 with GUID -1, since no program is
        // involved.
        click(setting, R.id.btn_base_config);
        ShadowActivity.IntentForResult toConfig = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(806, toConfig.requestCode);
        assertEquals("-1", toConfig.intent.getStringExtra(app.getString(R.string.app_cross_program_guid)));

        ConfigActivity config = open(ConfigActivity.class, toConfig.intent);
        // Brightness button 1 is stored as 0, sent as C2 data 0000.
        click(config, R.id.config_bright1);
        click(config, R.id.config_next);
        click(config, R.id.config_next);
        // Rotation 2 opens LocationPDFActivity with PDF_TYPE 1 showing ico_1, and is saved as
        // rotation 1.
        click(config, R.id.l_config_rotate2);
        Intent toPicture = shadowOf(config).getNextStartedActivity();
        assertEquals(1, toPicture.getIntExtra("PDF_TYPE", -1));
        LocationPDFActivity picture = open(LocationPDFActivity.class, toPicture);
        assertEquals(R.drawable.ico_1, shadowOf(((ImageView) picture.findViewById(R.id.loc_ico_pdf)).getDrawable()).getCreatedFromResId());
        click(picture, R.id.btn_loc_ok);
        assertTrue(picture.isFinishing());

        // The last Next saves the property before InfoSendActivity opens, so the reloaded row can
        // be checked before sending.
        InfoSendActivity send = open(InfoSendActivity.class, lastNext(config, "2"));
        db.clear();
        Cross_Property saved = property("SD012-0001");
        assertEquals(0, saved.getNormal_program_brightness());
        assertEquals(1, saved.getRotation());

        sendAndWait(send, R.string.i18n_send_complete);
        // Mode 2 sends configuration frames only, with no program frames; for this SD device the
        // list ends with E9.
        assertEquals("C1 C2 C4 C6 C7 D8 E5 E9", cmds());
        assertEquals("0000", data(0xC2, 0));
        assertEquals("0001", data(0xE5, 0));
        assertEquals("000000", data(0xE9, 0));
        // C6/C7: power on/off not enabled, so the whole day
        assertEquals("000000", data(0xC6, 0));
        assertEquals("002400", data(0xC7, 0));
    }

    @Test
    public void theOutsidePageOfATwoColourDisplaySendsPlayWithSyncAndRandom() {
        StoredDevices.store("SD012-0001", "SD", "Test cross");
        ConfigActivity config = open(ConfigActivity.class, mode2Config("SD012-0001"));
        // Two Nexts reach the page with the outside settings.
        click(config, R.id.config_next);
        click(config, R.id.config_next);
        assertEquals(View.VISIBLE, config.findViewById(R.id.outside_title).getVisibility());
        assertEquals(View.VISIBLE, config.findViewById(R.id.outside_content).getVisibility());
        View boxes = config.findViewById(R.id.anim_check_sw);
        assertEquals("static hides the animation options", View.INVISIBLE, boxes.getVisibility());
        click(config, R.id.outside_play);
        assertEquals(View.VISIBLE, boxes.getVisibility());
        // The boxes are ticked while play shows them. The saved property and the D8 and E9 frames
        // below still carry those ticks after static hides the boxes again.
        click(config, R.id.anim_check_box1);
        click(config, R.id.anim_check_box2);
        click(config, R.id.outside_static);
        assertEquals(View.INVISIBLE, boxes.getVisibility());
        click(config, R.id.gif2);

        InfoSendActivity send = open(InfoSendActivity.class, lastNext(config, "2"));
        db.clear();
        Cross_Property saved = property("SD012-0001");
        assertEquals(1, saved.getOutside());
        AnimSetBean.BbBean bb = gson.fromJson(saved.getCfg_json(), AnimSetBean.class).getBb();
        assertTrue(bb.isSynchronise() && bb.isRandom());

        sendAndWait(send, R.string.i18n_send_complete);
        assertEquals("0001", data(0xD8, 0));
        assertEquals("000101", data(0xE9, 0));
    }

    @Test
    public void c4SendsTheFullDayForASwitchedOffDayAndFollowsTheAllDaysToggle() {
        StoredDevices.store(LD, "LD", "Test cross");
        Cross_Property property = property(LD);
        // Every day's Enable flag is rewritten, true only for Wednesday, and the row is stored
        // back so ConfigActivity loads this week.
        JsonObject week = JsonParser.parseString(property.getNormal_program_work_time()).getAsJsonObject();
        for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            week.getAsJsonObject(day).addProperty("Enable", day.equals("Wednesday"));
        }
        property.setNormal_program_work_time(week.toString());
        db.insertOrReplace(property);

        ConfigActivity config = open(ConfigActivity.class, mode2Config(LD));
        click(config, R.id.config_next);
        // Tuesday's first start time opens the hour and minute picker.
        click(config, R.id.t_nor_program_tue1);
        pickTime(9, 6); // 09:30
        click(config, R.id.config_next);
        sendAndWait(open(InfoSendActivity.class, lastNext(config, "2")), R.string.i18n_send_complete);
        // Traced: 00, Monday DAY, Tuesday with 0930 in place of 0800, Wednesday FULL_DAY, then DAY
        // for Thursday to Sunday.
        assertEquals("00" + DAY + "09301200" + "14002000" + FULL_DAY + DAY + DAY + DAY + DAY, data(0xC4, 0));

        // closeAll stops the heartbeat and clears WIFI_WORK_STATUS, so the second send waits for a
        // new link.
        closeAll();
        config = open(ConfigActivity.class, mode2Config(LD));
        click(config, R.id.config_next);
        click(config, R.id.i_nor_program_non_all); // Monday is on: every day goes off
        Dialog notice = ShadowDialog.getLatestDialog();
        // Answering no closes the notice; the second send, read as data(0xC4, 1), still has all
        // seven days as FULL_DAY.
        notice.findViewById(R.id.i_dialog_no).performClick();
        assertFalse(notice.isShowing());
        click(config, R.id.config_next);
        sendAndWait(open(InfoSendActivity.class, lastNext(config, "2")), R.string.i18n_send_complete);
        StringBuilder allOff = new StringBuilder("00");
        for (int i = 0; i < 7; i++) allOff.append(FULL_DAY);
        assertEquals(allOff.toString(), data(0xC4, 1));
    }

    @Test
    public void c5SendsZerosForASwitchedOffPeriod() {
        StoredDevices.store(LD, "LD", "Test cross");
        // Type 1 gives a special program, with its own period page.
        Cross_Program program = storeProgram(LD, 1, animation());
        ConfigActivity config = open(ConfigActivity.class, new Intent(app, ConfigActivity.class)
                .putExtra(app.getString(R.string.app_Cross_SN), LD)
                .putExtra(app.getString(R.string.app_cross_program_guid), program.getGUID().toString())
                .putExtra(app.getString(R.string.app_cross_send_Mode), "1"));
        click(config, R.id.config_next);
        click(config, R.id.i_sp_program_non1); // first period on
        click(config, R.id.i_sp_program_non3); // refused: the second is still off
        // The third period still shows the off text after the refused click.
        assertEquals(app.getString(R.string.i18n_config_sp_txt_off), ((TextView) config.findViewById(R.id.t_sp_time_title3)).getText().toString());
        click(config, R.id.btn_sp_program_time1);
        NumberPicker[] wheels = wheels(ShadowAlertDialog.getLatestAlertDialog()); // year, month, day, hour, minute
        // Hour 8 and minute 15 become the 0815 in the start 2501010815.
        wheels[3].setValue(8);
        wheels[4].setValue(15);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(config, R.id.config_next);

        sendAndWait(open(InfoSendActivity.class, lastNext(config, "1")), R.string.i18n_send_complete);
        // A special program sends C3 and C5 where a normal one sends C2, C4, C6 and C7.
        assertEquals("C1 C3 C5 D8 E5 C8 D7", cmds());
        // 00, the first period's start and end, then 40 zeros: 20 digits for each of the two
        // switched-off periods.
        assertEquals("00" + "2501010815" + "2501020000" + "0000000000000000000000000000000000000000", data(0xC5, 0));
        assertEquals("64", data(0xC8, 0).substring(2, 4)); // special programs number items from 100
    }

    @Test
    public void c8SplitsATextImageIntoPacketsOf900Bytes() {
        StoredDevices.store(LD, "LD", "Test cross");
        StringBuilder text = new StringBuilder();
        // 100 letters make the text wide enough to need several image packets.
        for (int i = 0; i < 10; i++) text.append("ABCDEFGHIJ");
        Cross_Program stored = storeProgram(LD, 0, normalText(text.toString()));
        Cross cross = new Cross(LD);
        cross.LoadProgramBy(stored.getGUID().toString());

        List<String> frames = CmdUtil.getC8(cross.getCross_Program(), cross.getCrossDotMatrixDisplay(), app);
        // The image byte count is imageW / 8 times 16.
        int imageBytes = BitmapUtil.imageW / 8 * 16;
        // Ceiling division: every started block of 900 bytes needs its own packet.
        int packets = (imageBytes + 899) / 900;
        assertTrue("the text needs more than one packet", packets > 1);
        // One frame for the text itself, plus one frame per image packet.
        assertEquals(packets + 1, frames.size());
        // The first 58 hex digits (29 bytes) form a header that every frame repeats.
        String header = frames.get(0).substring(0, 58);
        String count = CodecUtil.intToHex2(packets + 1);
        // After the 4-digit frame count come 0001, the length 0065 (100 letters plus the closing
        // 00 is 101), the text and 00; "Hello" gave 0006 the same way.
        assertEquals(count + "0001" + "0065" + CodecUtil.encode(text.toString()) + "00", frames.get(0).substring(62));
        StringBuilder image = new StringBuilder();
        for (int x = 0; x < packets; x++) {
            String frame = frames.get(x + 1);
            assertEquals(header, frame.substring(0, 58));
            String content = frame.substring(62);
            // Hex 58 to 61 give the content length in bytes, half its hex length.
            assertEquals(CodecUtil.intToHex2(content.length() / 2), frame.substring(58, 62));
            // Each packet starts with the frame count, its own frame number counted from 2, and
            // textW.
            assertEquals(count + CodecUtil.intToHex2(x + 2) + CodecUtil.intToHex2(BitmapUtil.textW), content.substring(0, 12));
            // Every packet but the last carries exactly 900 image bytes (1800 hex digits); the
            // last takes the rest.
            if (x < packets - 1) assertEquals(1800, content.length() - 12);
            image.append(content.substring(12));
        }
        assertEquals(imageBytes * 2, image.length());
    }

    @Test
    public void sendFailsAfterThreeUnansweredTries() {
        StoredDevices.store(LD, "LD", "Test cross");
        Cross_Program program = storeProgram(LD, 0, animation());
        InfoSendActivity send = open(InfoSendActivity.class, new Intent(app, InfoSendActivity.class)
                .putExtra(app.getString(R.string.app_Cross_SN), LD)
                .putExtra(app.getString(R.string.app_cross_program_guid), program.getGUID().toString())
                .putExtra(app.getString(R.string.app_cross_send_Mode), "1"));
        // The link is confirmed before the device goes silent, so the failure comes from
        // unanswered C1s and not from a missing link.
        DeviceLink.waitFor("the heartbeat's link", 20, () -> Constant.WIFI_WORK_STATUS);
        device.setSilent(true);
        click(send, R.id.send_info);
        for (int tries = 1; tries <= 3; tries++) {
            final int n = tries;
            // Each try resends C1, so the try count is the number of C1 frames received.
            DeviceLink.waitFor("try " + n, 20, () -> all(0xC1).size() == n);
            assertEquals(app.getString(R.string.i18n_send_loading), text(send));
            // Advancing the main looper 5 s lets the delayed step run: the next try, or after the
            // third the failure.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        assertEquals(app.getString(R.string.i18n_send_loading_fail), text(send));
        // Nothing beyond C1 is ever sent while the device stays silent.
        assertEquals("C1 C1 C1", cmds());
        db.clear();
        // A failed send stores send_result 1.
        assertEquals(1, db.load(Cross_Program.class, program.getGUID()).getSend_result());
    }

    @Test
    public void twoRepliesReadAtOnceAreBothTaken() {
        // the heartbeat's reply and an ack can arrive in one read
        byte[] ack = reply("C1");
        byte[] beat = reply("E8");
        EmbeddedChannel channel = new EmbeddedChannel(new ArMyDecoder());
        // Both whole replies in one buffer must come out as two messages, in order.
        channel.writeInbound(Unpooled.copiedBuffer(ack, beat));
        assertArrayEquals(ack, ((ArMyProtocol) channel.readInbound()).getContent());
        assertArrayEquals(beat, ((ArMyProtocol) channel.readInbound()).getContent());
        // a whole reply with the first bytes of the next: the next waits for its rest
        channel.writeInbound(Unpooled.copiedBuffer(ack, Arrays.copyOf(beat, 12)));
        assertArrayEquals(ack, ((ArMyProtocol) channel.readInbound()).getContent());
        assertNull(channel.readInbound());
        channel.writeInbound(Unpooled.copiedBuffer(Arrays.copyOfRange(beat, 12, beat.length)));
        assertArrayEquals(beat, ((ArMyProtocol) channel.readInbound()).getContent());
    }

    // ---- helpers ----
    /** A device reply ("00 00") as it comes off the wire. */
    private static byte[] reply(String cmd) {
        // Encoded as DeviceLink frames it on the wire; the two replies built here differ only in
        // the command.
        return DeviceLink.encoded(CodecUtil.getInstance().setSendDirection2("02")
                .setSendAddress3(LD).setSendCmd4(cmd).setSendDataHex("0000").setSendEnd6("7F"));
    }



    /** A program as DeviceDetailActivity makes it, with items numbered from 1 as the editors save them. */
    private Cross_Program storeProgram(String sn, int type, Cross_Program_Item... items) {
        Cross_Program program = new Cross_Program();
        program.setSN(sn);
        program.setType(type);
        program.setRandom_enable(0);
        // The program type comes from the device's dot matrix display, looked up by SN.
        program.setProgramType(new Cross(sn).getCrossDotMatrixDisplay().getProgramType());
        program.setConfig_json("{\"ProgramName\":\"Program\",\"NickName\":\"Test cross\"}");
        // -1 until a send; the tests expect 0 after a success and 1 after a failure.
        program.setSend_result(-1);
        program.setSave_time("2026-01-01 10:00:00");
        program.setCount(items.length);
        db.insert(program);
        for (int i = 0; i < items.length; i++) {
            // Items point at the GUID that the insert just assigned, and are numbered from 1 in
            // argument order.
            items[i].setGUID(program.getGUID());
            items[i].setNumber(i + 1);
            db.insert(items[i]);
        }
        return program;
    }

    private Cross_Program_Item animation() {
        // The animation row with ID 2; the C8 check expects 0002 from it.
        Cross_Animation row = db.queryBuilder(Cross_Animation.class).where(Cross_AnimationDao.Properties.ID.eq(2)).unique();
        return item("preference_animation.json", ConstList.emProgramItemType.Animation, row, row.getID(), String.valueOf(row.getID()));
    }

    private Cross_Program_Item time() {
        Cross_Time row = db.queryBuilder(Cross_Time.class).limit(1).list().get(0);
        return item("preference_time.json", ConstList.emProgramItemType.Time, row, row.getID(), "TIME");
    }

    private Cross_Program_Item normalText(String text) {
        Cross_Text_Normal row = db.queryBuilder(Cross_Text_Normal.class).limit(1).list().get(0);
        Preference_Text_Item_Content content = textContent("preference_text_normal.json");
        // The preference's text content keeps its other fields; only the text is replaced.
        content.setText(text);
        return item("preference_text_normal.json", ConstList.emProgramItemType.NormalText, row, row.getID(), gson.toJson(content));
    }

    private Cross_Program_Item specilText(String up, String down) {
        Cross_Text_Specil row = db.queryBuilder(Cross_Text_Specil.class).limit(1).list().get(0);
        Preference_Text_Item_Content content = textContent("preference_text_specil.json");
        content.setText2_Up(up);
        content.setText2_Down(down);
        return item("preference_text_specil.json", ConstList.emProgramItemType.SpecilText, row, row.getID(), gson.toJson(content));
    }

    private Preference_Text_Item_Content textContent(String preference) {
        // The text content is read from the same preference JSON as a Preference_Animation_Item.
        return gson.fromJson(AssetsUtils.getJson("Json/" + preference, app), Preference_Animation_Item.class).getPreference_Text_Item_Content();
    }

    /** The item the editors' ReturnSelectList builds from their preference JSON and the chosen row. */
    private Cross_Program_Item item(String preference, ConstList.emProgramItemType type, Object row, int rowId, String content) {
        Preference_Animation_Item p = gson.fromJson(AssetsUtils.getJson("Json/" + preference, app), Preference_Animation_Item.class);
        boolean animation = type == ConstList.emProgramItemType.Animation;
        Cross_Program_Item item = new Cross_Program_Item();
        item.setWork_time_type(p.getWork_time_type());
        // Animation items take move in and move out from the preference; every other item uses the
        // chosen row's ID for both.
        item.setMove_in_type(animation ? p.getMove_in_type() : rowId);
        item.setMove_out_type(animation ? p.getMove_out_type() : rowId);
        item.setDiaplay_type(p.getDiaplay_type());
        item.setReverse_type(p.getReverse_type());
        item.setMove_speed(p.getMove_speed());
        item.setStay_time(p.getStay_time());
        item.setFont_size(p.getFont_size());
        item.setMini_cross_type(p.getMini_cross_type());
        item.setPtogram_type(p.getPtogram_type());
        item.setText_color(p.getText_color());
        item.setAnimation_color(p.getAnimation_color());
        item.setContent(content);
        Cross_Program_Item_ConfigJson json = new Cross_Program_Item_ConfigJson();
        json.setItemType(type);
        // The chosen row, serialised, goes into the config JSON with the item type.
        json.setmCrossItemJson(gson.toJson(row));
        item.setConfig_json(gson.toJson(json, Cross_Program_Item_ConfigJson.class));
        return item;
    }

    private Cross_Property property(String sn) {
        // Loaded by SN as the key; StoredDevices.store created the row.
        return db.load(Cross_Property.class, sn);
    }

    private Intent mode2Config(String sn) {
        // The intent the base-configuration button sends: GUID -1 and mode 2.
        return new Intent(app, ConfigActivity.class)
                .putExtra(app.getString(R.string.app_Cross_SN), sn)
                .putExtra(app.getString(R.string.app_cross_program_guid), "-1")
                .putExtra(app.getString(R.string.app_cross_send_Mode), "2");
    }

    /** The last page's Next: the property is saved and InfoSendActivity opens with the same extras. */
    private Intent lastNext(ConfigActivity config, String mode) {
        click(config, R.id.config_next);
        Intent next = shadowOf(config).getNextStartedActivity();
        assertEquals(InfoSendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(config.getIntent().getStringExtra(app.getString(R.string.app_Cross_SN)), next.getStringExtra(app.getString(R.string.app_Cross_SN)));
        assertEquals(config.getIntent().getStringExtra(app.getString(R.string.app_cross_program_guid)), next.getStringExtra(app.getString(R.string.app_cross_program_guid)));
        assertEquals(mode, next.getStringExtra(app.getString(R.string.app_cross_send_Mode)));
        return next;
    }

    private void sendAndWait(InfoSendActivity send, int result) {
        // Sending needs the link, so this waits up to 20 s for the heartbeat's answer first.
        DeviceLink.waitFor("the heartbeat's link", 20, () -> Constant.WIFI_WORK_STATUS);
        click(send, R.id.send_info);
        // The send has ended when send_content shows the expected result string.
        DeviceLink.waitFor("the send to end", 20, () -> text(send).equals(app.getString(result)));
    }

    /** Sets the hour/minute picker's wheels (option indexes) and presses OK. */
    private void pickTime(int hourIndex, int minuteIndex) {
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker[] wheels = wheels(picker);
        // The values are wheel option indexes, not hours and minutes.
        wheels[0].setValue(hourIndex);
        wheels[1].setValue(minuteIndex);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker's OK posts work to the main looper, which this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NumberPicker[] wheels(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        // Collected depth first, in layout order, so the array follows the dialog's wheels from
        // first to last.
        collect(dialog.getWindow().getDecorView(), found);
        return found.toArray(new NumberPicker[0]);
    }

    private static void collect(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        // setup() runs create, start and resume; idle then runs what those posted.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Closes the screens as the user leaves them (InfoSendActivity cleans up in finish()). */
    private void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = opened.get(i);
            // Screens that already finished themselves are not finished again.
            if (!controller.get().isFinishing()) controller.get().finish();
            controller.pause().stop().destroy();
        }
        opened.clear();
        TcpClientUtil.setThreadStop();
        // Cleared so the next screen's send waits for a fresh heartbeat answer.
        Constant.WIFI_WORK_STATUS = false;
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view fails with its resource name instead of a NullPointerException.
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(InfoSendActivity send) {
        return ((TextView) send.findViewById(R.id.send_content)).getText().toString();
    }

    /** Frames the stand-in took, without the heartbeat. */
    private List<CrossDeviceStandIn.Frame> sent() {
        List<CrossDeviceStandIn.Frame> frames = new ArrayList<>();
        for (CrossDeviceStandIn.Frame f : device.received()) if (f.cmd != 0xE8) frames.add(f);
        return frames;
    }

    private String cmds() {
        StringBuilder sb = new StringBuilder();
        // Commands as two uppercase hex digits, space separated, in the order received.
        for (CrossDeviceStandIn.Frame f : sent()) sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", f.cmd));
        return sb.toString();
    }

    private List<String> all(int cmd) {
        List<String> data = new ArrayList<>();
        // The data of each frame with this command, as hex, in the order received.
        for (CrossDeviceStandIn.Frame f : sent()) if (f.cmd == cmd) data.add(CodecUtil.toHexString(f.data));
        return data;
    }

    private String data(int cmd, int index) {
        // The index-th frame with that command; get throws if there are fewer.
        return all(cmd).get(index);
    }
}
