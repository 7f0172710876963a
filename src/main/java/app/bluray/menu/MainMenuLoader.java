/*
 * Builds a disc menu in stages and hands it to a launcher. A static block fixes the disc JAR
 * directory, and the constructor derives two first-play image paths from it. createMenuState
 * returns a new AppController, and chooseFirstPlayAsset picks a SplashScreen from that
 * controller's versionString. buildMainMenu then fills the controller with labelled Variants, a
 * playback controller holding one TileGrid, a Board of 64 pieces with their ZoneTriggers, and each
 * piece's starting state. resourceCache lives only inside buildMainMenu: it is opened, every image
 * is read through it, and it is dropped before the splash wait and the Launcher.
 */
package app.bluray.menu;

import a.a.c.Launcher;
import a.a.e.a.ZoneTrigger;
import app.value.Variant;
import app.value.VariantFactory;
import java.io.File;

/**
 * Boots and builds Main Menu.
 */
public final class MainMenuLoader 
{
    /**
     * Created at the start of buildMainMenu and set back to null near its end, so it is null
     * before the first call and between calls. Every getString, getEntry, data and loadMainIndex
     * use must fall inside that window.
     */
    private ArchiveIndex resourceCache;
    public static final String jarDirectory;

    private String tempPath;

    /**
     * Both first-play paths are fixed per instance in the constructor, and chooseFirstPlayAsset
     * passes exactly one of them to SplashScreen.
     */
    private final String firstPlayNbiPath;
    private final String firstPlayPngPath;
    private String mainPath;
    private String menuPath;
    private String chapterPath;
    private String versionPath;

    private int initialIndex;
    /**
     * Set to 1 in the constructor and not written anywhere else in this class. buildMainMenu reads
     * it only to compute the boolean it passes to fileManager.setStartup.
     */
    private int startFlag;

    /**
     * Filled from VariantFactory.getInstance in the constructor. buildMainMenu creates its
     * Variants through the static VariantFactory.create and does not read this field.
     */
    private VariantFactory variantFactory;

    private static String mainKey;
    private static String menuKey;
    private static String chapterKey;

    static
    {
        // Joins the virtual file system root with BDMV, JAR and 00000 using the platform
        // separator. Example: a root of /disc with separator / gives /disc/BDMV/JAR/00000. If
        // bluray.vfs.root is unset, getProperty returns null and StringBuffer.append writes the
        // four letters null. The path then starts with null instead of failing here.
        jarDirectory = new StringBuffer()
            .append(System.getProperty("bluray.vfs.root"))
            .append(File.separator)
            .append("BDMV")
            .append(File.separator)
            .append("JAR")
            .append(File.separator)
            .append("00000")
            .toString();
    }

    /**
     * No file is opened here. The constructor only composes strings and fetches the factory
     * instance, so a missing firstplay file does not stop construction.
     */
    public MainMenuLoader()
    {
        resourceCache = null;
        
        // Each first-play path is jarDirectory plus one more separator and a file name. Example:
        // /disc/BDMV/JAR/00000 becomes /disc/BDMV/JAR/00000/firstplay.nbi here and
        // /disc/BDMV/JAR/00000/firstplay.png below.
        this.firstPlayNbiPath = new StringBuffer()
            .append(jarDirectory)
            .append(File.separator)
            .append("firstplay.nbi")
            .toString();
        this.firstPlayPngPath = new StringBuffer()
            .append(jarDirectory)
            .append(File.separator)
            .append("firstplay.png")
            .toString();

        this.initialIndex = 0;
        this.startFlag = 1;

        this.variantFactory = null;
        this.variantFactory = VariantFactory.getInstance();
    }

    /**
     * Each call returns a new AppController, so two calls never hand out the same object. Its
     * playItemIndex, titleIndex and frameCount are set from the constants below.
     */
    public final AppController createMenuState(int width, int height)
    {
        AppController mainMenu = new AppController();
        mainMenu.playItemIndex = 1920;
        mainMenu.titleIndex = 1080;
        mainMenu.frameCount = 0;
        return mainMenu;
    }

    /**
     * Chooses the image path by an exact, case-sensitive match on mainMenu.versionString. Only
     * 1.0.0 selects firstplay.png; 1.1.0, any other string and null all select firstplay.nbi.
     * Calling equals on the literal keeps a null versionString from throwing, but mainMenu itself
     * must not be null. The four numbers are the same in every branch, and 206 × 32 = 6592, the
     * same width-times-height product the sprites in buildMainMenu pass.
     */
    public final SplashScreen chooseFirstPlayAsset(AppController mainMenu)
    {
        SplashScreen asset = null;
        if ("1.0.0".equals(mainMenu.versionString))
        {
            asset = new SplashScreen(
                this.firstPlayPngPath, 
                206, 
                32, 
                6592, 
                3000);
        }
        else if ("1.1.0".equals(mainMenu.versionString))
        {
            // This branch builds the same SplashScreen as the final else, so 1.1.0 and unknown
            // versions end up with identical results.
            asset = new SplashScreen(
                this.firstPlayNbiPath, 
                206, 
                32, 
                6592, 
                3000);
        }
        else
        {
            asset = new SplashScreen(
                this.firstPlayNbiPath, 
                206, 
                32, 
                6592, 
                3000);
        }
        // Never returns null, because every branch assigns a new SplashScreen.
        return asset;
    }

    /**
     * mainMenu.stateStore and mainMenu.fileManager are read but never assigned here, so they must
     * already be non-null. splash.displayTime sets the minimum wait at the end. The work runs in
     * order: resources, play list, navigator and all 64 board pieces while the archive is open;
     * then the archive is released; then starting states, activation of to_film_main, the splash
     * wait and the Launcher.
     */
    public final void buildMainMenu(
        AppController mainMenu, 
        long launchStart, 
        SplashScreen splash
    )
    {
        // Seven slots, filled by index below. Starting numbers alternate from index 0, so even
        // slots start at 0.0 and odd slots at 1.0. Example: slot 3, Last Chapter, starts at 1.0
        // and slot 4, Main menu, at 0.0. Growing the array means adding another create, label and
        // setNumber triple.
        mainMenu.resources = new Variant[7];

        // Every slot follows the same three steps: create with argument 0, set the label, set the
        // number. A slot whose create step is missing stays null, and the label write right after
        // it throws NullPointerException.
        mainMenu.resources[0] = VariantFactory.create(0);
        mainMenu.resources[0].label = "Chapitres_On_Screen";
        mainMenu.resources[0].setNumber(0.0);
        mainMenu.resources[1] = VariantFactory.create(0);
        mainMenu.resources[1].label = "Sub Option";
        mainMenu.resources[1].setNumber(1.0);
        mainMenu.resources[2] = VariantFactory.create(0);
        mainMenu.resources[2].label = "Last Movie";
        mainMenu.resources[2].setNumber(0.0);
        mainMenu.resources[3] = VariantFactory.create(0);
        mainMenu.resources[3].label = "Last Chapter";
        mainMenu.resources[3].setNumber(1.0);
        mainMenu.resources[4] = VariantFactory.create(0);
        mainMenu.resources[4].label = "Main menu";
        mainMenu.resources[4].setNumber(0.0);
        mainMenu.resources[5] = VariantFactory.create(0);
        mainMenu.resources[5].label = "Audio Option";
        mainMenu.resources[5].setNumber(1.0);
        mainMenu.resources[6] = VariantFactory.create(0);
        mainMenu.resources[6].label = "Film Playing";
        mainMenu.resources[6].setNumber(0.0);

        // The controller gets mainMenu as its callback before the play list is added, so the
        // reference is already in place when addPlayList runs.
        mainMenu.playerControl = new PlaybackController(1);
        mainMenu.playerControl.callback = mainMenu;

        // The grid gets an EventHandler bound to mainMenu at construction. Its arrays form a
        // table: 13 columns, 13 flags and 104 rows, which is 13 × 8, so column i owns rows 8i to
        // 8i + 7.
        TileGrid playList = new TileGrid(new EventHandler(mainMenu));
        playList.rows = new int[104];
        playList.columns = new int[13];
        playList.flags = new int[13];

        // Example of the layout: column 0 holds 0, and its rows 0 to 7 read 1,0,0,0,0,0,0,1.
        // Columns 0, 1 and 12 share this pattern, with ones only at both ends of their eight rows.
        playList.columns[0] = 0;
        playList.rows[0] = 1;
        playList.rows[1] = 0;
        playList.rows[2] = 0;
        playList.rows[3] = 0;
        playList.rows[4] = 0;
        playList.rows[5] = 0;
        playList.rows[6] = 0;
        playList.rows[7] = 1;
        
        playList.columns[1] = 1;
        playList.rows[8] = 1;
        playList.rows[9] = 0;
        playList.rows[10] = 0;
        playList.rows[11] = 0;
        playList.rows[12] = 0;
        playList.rows[13] = 0;
        playList.rows[14] = 0;
        playList.rows[15] = 1;
        
        // Column 2 is the first column with all eight of its rows, 16 to 23, set to 1.
        playList.columns[2] = 1;
        playList.rows[16] = 1;
        playList.rows[17] = 1;
        playList.rows[18] = 1;
        playList.rows[19] = 1;
        playList.rows[20] = 1;
        playList.rows[21] = 1;
        playList.rows[22] = 1;
        playList.rows[23] = 1;
        
        // Columns 3 to 11 all hold 12 and have every row set to 1. Following the 8i rule, column 3
        // uses rows 24 to 31 and column 11 uses rows 88 to 95.
        playList.columns[3] = 12;
        playList.rows[24] = 1;
        playList.rows[25] = 1;
        playList.rows[26] = 1;
        playList.rows[27] = 1;
        playList.rows[28] = 1;
        playList.rows[29] = 1;
        playList.rows[30] = 1;
        playList.rows[31] = 1;
        
        playList.columns[4] = 12;
        playList.rows[32] = 1;
        playList.rows[33] = 1;
        playList.rows[34] = 1;
        playList.rows[35] = 1;
        playList.rows[36] = 1;
        playList.rows[37] = 1;
        playList.rows[38] = 1;
        playList.rows[39] = 1;
        
        playList.columns[5] = 12;
        playList.rows[40] = 1;
        playList.rows[41] = 1;
        playList.rows[42] = 1;
        playList.rows[43] = 1;
        playList.rows[44] = 1;
        playList.rows[45] = 1;
        playList.rows[46] = 1;
        playList.rows[47] = 1;
        
        playList.columns[6] = 12;
        playList.rows[48] = 1;
        playList.rows[49] = 1;
        playList.rows[50] = 1;
        playList.rows[51] = 1;
        playList.rows[52] = 1;
        playList.rows[53] = 1;
        playList.rows[54] = 1;
        playList.rows[55] = 1;
        
        playList.columns[7] = 12;
        playList.rows[56] = 1;
        playList.rows[57] = 1;
        playList.rows[58] = 1;
        playList.rows[59] = 1;
        playList.rows[60] = 1;
        playList.rows[61] = 1;
        playList.rows[62] = 1;
        playList.rows[63] = 1;
        
        playList.columns[8] = 12;
        playList.rows[64] = 1;
        playList.rows[65] = 1;
        playList.rows[66] = 1;
        playList.rows[67] = 1;
        playList.rows[68] = 1;
        playList.rows[69] = 1;
        playList.rows[70] = 1;
        playList.rows[71] = 1;
        
        playList.columns[9] = 12;
        playList.rows[72] = 1;
        playList.rows[73] = 1;
        playList.rows[74] = 1;
        playList.rows[75] = 1;
        playList.rows[76] = 1;
        playList.rows[77] = 1;
        playList.rows[78] = 1;
        playList.rows[79] = 1;
        
        playList.columns[10] = 12;
        playList.rows[80] = 1;
        playList.rows[81] = 1;
        playList.rows[82] = 1;
        playList.rows[83] = 1;
        playList.rows[84] = 1;
        playList.rows[85] = 1;
        playList.rows[86] = 1;
        playList.rows[87] = 1;
        
        playList.columns[11] = 12;
        playList.rows[88] = 1;
        playList.rows[89] = 1;
        playList.rows[90] = 1;
        playList.rows[91] = 1;
        playList.rows[92] = 1;
        playList.rows[93] = 1;
        playList.rows[94] = 1;
        playList.rows[95] = 1;
        
        // The last column, 12, uses rows 96 to 103 and matches columns 0 and 1, with ones only at
        // rows 96 and 103.
        playList.columns[12] = 1;
        playList.rows[96] = 1;
        playList.rows[97] = 0;
        playList.rows[98] = 0;
        playList.rows[99] = 0;
        playList.rows[100] = 0;
        playList.rows[101] = 0;
        playList.rows[102] = 0;
        playList.rows[103] = 1;

        // A new Java int array already holds 0 in every element. These thirteen stores, and the
        // zero row stores above, leave the values unchanged and only spell out the table.
        playList.flags[0] = 0;
        playList.flags[1] = 0;
        playList.flags[2] = 0;
        playList.flags[3] = 0;
        playList.flags[4] = 0;
        playList.flags[5] = 0;
        playList.flags[6] = 0;
        playList.flags[7] = 0;
        playList.flags[8] = 0;
        playList.flags[9] = 0;
        playList.flags[10] = 0;
        playList.flags[11] = 0;
        playList.flags[12] = 0;

        // The grid reaches the controller only after all three arrays are filled, so addPlayList
        // receives the complete table.
        mainMenu.playerControl.addPlayList(playList);

        // ready is cleared before the navigator and pages are set up, and nothing later in this
        // method sets it back to true.
        mainMenu.ready = false;

        // Board is given 65 here, while the addPiece calls below add 64 pieces, indices 0 to 63.
        Board board = new Board(65);
        mainMenu.navigator = board;

        // initPages runs with 56 before any page object below is created. Each page built later
        // receives mainMenu in its constructor.
        mainMenu.initPages(56);

        // The archive is opened only here. Every getString, getEntry, data read and loadMainIndex
        // call below goes to this one instance until it is cleared after the last vignette.
        this.resourceCache = new ArchiveIndex(5242880);
        // language and mountPath are read from the archive under the names Playlist.xml and
        // Layout.xml, before the first loadMainIndex call.
        mainMenu.language = this.resourceCache.getString("Playlist.xml");
        mainMenu.mountPath = this.resourceCache.getString("Layout.xml");
        // First of five loadMainIndex calls. The others come after the images of to_bonus_main,
        // to_bonus, vignette_08 and vignette_BA_House are loaded, each before that piece's
        // addPiece.
        this.resourceCache.loadMainIndex(mainMenu);

        // Sized 2 because exactly two sprites share it: main_menu_Block_2 and
        // main_menu_Block_2_opaque. Every PageStack below is sized to the number of sprites built
        // with it. That is 1 for the single blocks, 12 for the vignettes, 4 for
        // bonus_vignettes_access and 6 for vignette_BA_access.
        PageStack main_menu_Block_2_access = new PageStack(2);
        // The fifth argument equals the third times the fourth, here and in every sprite and
        // button below. Examples: 1920 × 480 = 921600 for this block, 92 × 93 = 8556 for the large
        // buttons, 64 × 56 = 3584 for the small ones. Keep the product in step if a size changes.
        GameSprite main_menu_Block_2 = new GameSprite(
            2, 600, 1920, 480, 921600, 1, 1, mainMenu, 
            main_menu_Block_2_access
        );
        // A block sprite loads a single image from the archive. The third argument is null in
        // every setImages call in this method.
        main_menu_Block_2.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Main_menu_Block_2_transparent.nbi"), 
            null);
        // children is sized to the buttons attached below, 4 here for children[0] to children[3].
        // A write past the size throws ArrayIndexOutOfBoundsException, and a larger size leaves
        // trailing slots null.
        main_menu_Block_2.children = new GameSprite[4];
        // First piece added, so it is board index 0. Every non-negative number passed to addPiece
        // below matches the order in which pieces are added. to_film_main is 1, to_versions_main 2,
        // to_chapters 3 and to_bonus_main 4, running up to 63 for BA_DeathBell. Inserting,
        // removing or reordering any addPiece call shifts every later index and breaks those
        // references.
        board.addPiece(main_menu_Block_2, -1, -1, -1, -1, -1);
        // Each button follows the same steps: build it, set its owner block, load three images in
        // _N, _S, _A file order, add it to the board, then store it in the owner's children. owner
        // points up and children points down, so both sides are written when a button is attached.
        SettingsPage to_film_main = new SettingsPage(994, 880, 92, 93, 8556, 
            1, 3, mainMenu);
        to_film_main.owner = main_menu_Block_2;
        to_film_main.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Film_Main_N.nbi"), null);
        to_film_main.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Film_Main_S.nbi"), null);
        to_film_main.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Film_Main_A.nbi"), null);
        // Index 1. The 4 and 2 match to_bonus_main and to_versions_main, so this row wraps from its
        // first button to its last.
        board.addPiece(to_film_main, -1, -1, 4, 2, -1);
        main_menu_Block_2.children[0] = to_film_main;
        AudioMenuPage to_versions_main = new AudioMenuPage(1145, 880, 92, 
            93, 8556, 1, 3, mainMenu);
        to_versions_main.owner = main_menu_Block_2;
        to_versions_main.setImages(
            this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Versions_Main_N.nbi"), 
            null);
        to_versions_main.setImages(
            this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Versions_Main_S.nbi"), 
            null);
        to_versions_main.setImages(
            this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Versions_Main_A.nbi"), 
            null);
        // Index 2. The 1 and 3 match its neighbours to_film_main and to_chapters.
        board.addPiece(to_versions_main, -1, -1, 1, 3, -1);
        main_menu_Block_2.children[1] = to_versions_main;
        StageIndia to_chapters = new StageIndia(1350, 880, 92, 93, 8556, 
            1, 3, mainMenu);
        to_chapters.owner = main_menu_Block_2;
        to_chapters.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chapitres_Main_N.nbi"), 
            null);
        to_chapters.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chapitres_Main_S.nbi"), 
            null);
        to_chapters.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chapitres_Main_A.nbi"), 
            null);
        // Index 3. The 2 and 4 are to_versions_main and to_bonus_main.
        board.addPiece(to_chapters, -1, -1, 2, 4, -1);
        main_menu_Block_2.children[2] = to_chapters;
        StageJuliet to_bonus_main = new StageJuliet(1568, 880, 92, 93, 
            8556, 1, 3, mainMenu);
        to_bonus_main.owner = main_menu_Block_2;
        to_bonus_main.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Bonus_Main_N.nbi"), null);
        to_bonus_main.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Bonus_Main_S.nbi"), null);
        to_bonus_main.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Bonus_Main_A.nbi"), null);
        // Second loadMainIndex call. It comes after to_bonus_main's three images are loaded and
        // before that button joins the board.
        this.resourceCache.loadMainIndex(mainMenu);
        // Index 4. The 3 points back to to_chapters and the 1 forward to to_film_main, which
        // closes the wrap of the first row.
        board.addPiece(to_bonus_main, -1, -1, 3, 1, -1);
        main_menu_Block_2.children[3] = to_bonus_main;
        // Shares main_menu_Block_2_access and the same position and size as main_menu_Block_2, but
        // loads a different image.
        GameSprite main_menu_Block_2_opaque = new GameSprite(
            2, 600, 1920, 480, 921600, 1, 1, mainMenu, 
            main_menu_Block_2_access
        );
        main_menu_Block_2_opaque.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Main_menu_Block_2.nbi"), null);
        main_menu_Block_2_opaque.children = new GameSprite[4];
        // Index 5. This block is added right after the four buttons of the first block, so its own
        // buttons start at index 6.
        board.addPiece(main_menu_Block_2_opaque, -1, -1, -1, -1, -1);
        // Same position and size as to_film_main. Each button in this row sits exactly over its
        // counterpart in the row above, at x 994, 1145, 1350 and 1568, so move both rows together.
        StageGolf to_film = new StageGolf(994, 880, 92, 93, 8556, 
            1, 3, mainMenu);
        to_film.owner = main_menu_Block_2_opaque;
        to_film.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Film_N.nbi"), null);
        to_film.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Film_S.nbi"), null);
        to_film.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Film_A.nbi"), null);
        // Index 6. The 9 and 7 are to_bonus and to_versions, so this row wraps among indices 6 to
        // 9, as the first row wraps among 1 to 4.
        board.addPiece(to_film, -1, -1, 9, 7, -1);
        main_menu_Block_2_opaque.children[0] = to_film;
        StageHotel to_versions = new StageHotel(1145, 880, 92, 93, 
            8556, 1, 3, mainMenu);
        to_versions.owner = main_menu_Block_2_opaque;
        to_versions.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Versions_N.nbi"), null);
        to_versions.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Versions_S.nbi"), null);
        to_versions.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Versions_A.nbi"), null);
        // Index 7, between to_film at 6 and to_chapter_list at 8.
        board.addPiece(to_versions, -1, -1, 6, 8, -1);
        main_menu_Block_2_opaque.children[1] = to_versions;
        PopupMenuPage to_chapter_list = new PopupMenuPage(1350, 879, 92, 
            93, 8556, 1, 3, mainMenu);
        to_chapter_list.owner = main_menu_Block_2_opaque;
        to_chapter_list.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chapitres_N.nbi"), null);
        to_chapter_list.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chapitres_S.nbi"), null);
        to_chapter_list.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chapitres_A.nbi"), null);
        // Index 8, between to_versions at 7 and to_bonus at 9.
        board.addPiece(to_chapter_list, -1, -1, 7, 9, -1);
        main_menu_Block_2_opaque.children[2] = to_chapter_list;
        SubtitleMenuPage to_bonus = new SubtitleMenuPage(1568, 880, 92, 93, 8556, 
            1, 3, mainMenu);
        to_bonus.owner = main_menu_Block_2_opaque;
        to_bonus.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Bonus_N.nbi"), null);
        to_bonus.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Bonus_S.nbi"), null);
        to_bonus.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Bonus_A.nbi"), null);
        // Third loadMainIndex call, placed between the last image load of this row and the row's
        // final addPiece.
        this.resourceCache.loadMainIndex(mainMenu);
        // Index 9. The 8 points back to to_chapter_list and the 6 wraps to to_film.
        board.addPiece(to_bonus, -1, -1, 8, 6, -1);
        main_menu_Block_2_opaque.children[3] = to_bonus;
        PageStack menu_Block_Versions_ok_access = new PageStack(1);
        // Built at x 1920, y 565. The endZone below repeats exactly these two numbers, and the
        // startZone changes only x, to 876.
        GameSprite menu_Block_Versions_ok = new GameSprite(1920, 565, 959, 
            276, 264684, 1, 1, mainMenu, 
            menu_Block_Versions_ok_access);
        menu_Block_Versions_ok.setImages(
            this.resourceCache.data, 
            this.resourceCache.getEntry("menu_Block_Versions_ok.nbi"), 
            null);
        // Five children: to_french, to_vo and the three subtitle buttons, which are board indices
        // 11 to 15.
        menu_Block_Versions_ok.children = new GameSprite[5];
        // Index 10. Like every block and vignette in this method, it is added with all five links
        // at -1, so it joins no neighbour chain.
        board.addPiece(menu_Block_Versions_ok, -1, -1, -1, -1, -1);
        // Each zone takes mainMenu, a number, the sprite and a pair of coordinates, and ends with
        // 1 for startZone or 0 for endZone. Every later block and vignette repeats this pair,
        // adding startZone and then endZone to stateStore right after each is built.
        menu_Block_Versions_ok.startZone = new ZoneTrigger(mainMenu, 3600, 
            menu_Block_Versions_ok, 876, 565, 1);
        mainMenu.stateStore.add(menu_Block_Versions_ok.startZone);
        menu_Block_Versions_ok.endZone = new ZoneTrigger(mainMenu, 2000, 
            menu_Block_Versions_ok, 1920, 565, 0);
        mainMenu.stateStore.add(menu_Block_Versions_ok.endZone);
        StageKilo to_french = new StageKilo(2373, 570, 92, 93, 8556, 1, 3, 
            mainMenu);
        to_french.owner = menu_Block_Versions_ok;
        to_french.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_French_N.nbi"), null);
        to_french.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_VF_5.1_S.nbi"), null);
        to_french.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_VF_5.1_A.nbi"), null);
        // Index 11, first of the five version buttons. They chain through the second and third
        // positions, and 12 here is to_vo. to_sub_option_3 at 15 ends the chain with -1, so this
        // list does not wrap, unlike the main rows.
        board.addPiece(to_french, -1, 12, -1, -1, -1);
        menu_Block_Versions_ok.children[0] = to_french;
        StageLima to_vo = new StageLima(1948, 629, 64, 56, 3584, 1, 3, 
            mainMenu);
        to_vo.owner = menu_Block_Versions_ok;
        to_vo.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_VO_5.1_N.nbi"), null);
        to_vo.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_VO_5.1_S.nbi"), null);
        to_vo.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_VO_5.1_A.nbi"), null);
        // Index 12. The 11 is to_french and the 13 is to_sub_option_1.
        board.addPiece(to_vo, 11, 13, -1, -1, -1);
        menu_Block_Versions_ok.children[1] = to_vo;
        SceneOne to_sub_option_1 = new SceneOne(2306, 688, 64, 56, 3584, 
            1, 3, mainMenu);
        to_sub_option_1.owner = menu_Block_Versions_ok;
        to_sub_option_1.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_SubFR_N.nbi"), null);
        to_sub_option_1.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_SubFR_S.nbi"), null);
        to_sub_option_1.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_SubFR_A.nbi"), null);
        // Index 13, between to_vo at 12 and to_sub_option_2 at 14.
        board.addPiece(to_sub_option_1, 12, 14, -1, -1, -1);
        menu_Block_Versions_ok.children[2] = to_sub_option_1;
        IntroStage to_sub_option_2 = new IntroStage(2044, 733, 64, 56, 3584, 
            1, 3, mainMenu);
        to_sub_option_2.owner = menu_Block_Versions_ok;
        to_sub_option_2.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_SubEN_N.nbi"), null);
        to_sub_option_2.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_SubEN_S.nbi"), null);
        to_sub_option_2.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_SubEN_A.nbi"), null);
        // Index 14, between 13 and 15.
        board.addPiece(to_sub_option_2, 13, 15, -1, -1, -1);
        menu_Block_Versions_ok.children[3] = to_sub_option_2;
        StartupStage to_sub_option_3 = new StartupStage(2281, 775, 64, 56, 
            3584, 1, 3, mainMenu);
        to_sub_option_3.owner = menu_Block_Versions_ok;
        to_sub_option_3.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_NoSub_N.nbi"), null);
        to_sub_option_3.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_NoSub_S.nbi"), null);
        to_sub_option_3.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_NoSub_A.nbi"), null);
        // Index 15, the end of the list: 14 points back to to_sub_option_2 and -1 forward.
        board.addPiece(to_sub_option_3, 14, -1, -1, -1, -1);
        menu_Block_Versions_ok.children[4] = to_sub_option_3;
        PageStack chapitres_Block_access = new PageStack(1);
        // Same position, size and zone coordinates as menu_Block_Bonus further down: 1920, 780,
        // 973 by 68, with zones at x 872 and 1920 on y 780.
        GameSprite chapitres_Block = new GameSprite(1920, 780, 973, 68, 
            66164, 1, 1, mainMenu, chapitres_Block_access);
        chapitres_Block.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Chapitres_1-12_Block.nbi"), null);
        // Twelve children, one for each chapter button, which are board indices 17 to 28.
        chapitres_Block.children = new GameSprite[12];
        // Index 16.
        board.addPiece(chapitres_Block, -1, -1, -1, -1, -1);
        chapitres_Block.startZone = new ZoneTrigger(mainMenu, 3600, 
            chapitres_Block, 872, 780, 1);
        mainMenu.stateStore.add(chapitres_Block.startZone);
        chapitres_Block.endZone = new ZoneTrigger(mainMenu, 2000, 
            chapitres_Block, 1920, 780, 0);
        mainMenu.stateStore.add(chapitres_Block.endZone);
        // The chapter buttons sit at y 786, with x growing in chapter order from 1936 for
        // to_chap_01 to 2789 for to_chap_12.
        StageCharlie to_chap_01 = new StageCharlie(1936, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_01.owner = chapitres_Block;
        to_chap_01.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_01_N.nbi"), null);
        to_chap_01.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_01_S.nbi"), null);
        to_chap_01.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_01_A.nbi"), null);
        // Index 17. The chapter buttons link through the fourth and fifth positions and wrap: 28
        // is to_chap_12 and 18 is to_chap_02. Each button in between links index minus one and
        // index plus one; for example, to_chap_05 at 21 links 20 and 22.
        board.addPiece(to_chap_01, -1, -1, 28, 18, -1);
        chapitres_Block.children[0] = to_chap_01;
        StageBravo to_chap_02 = new StageBravo(2013, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_02.owner = chapitres_Block;
        to_chap_02.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_02_N.nbi"), null);
        to_chap_02.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_02_S.nbi"), null);
        to_chap_02.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_02_A.nbi"), null);
        board.addPiece(to_chap_02, -1, -1, 17, 19, -1);
        chapitres_Block.children[1] = to_chap_02;
        StageAlpha to_chap_03 = new StageAlpha(2086, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_03.owner = chapitres_Block;
        to_chap_03.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_03_N.nbi"), null);
        to_chap_03.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_03_S.nbi"), null);
        to_chap_03.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_03_A.nbi"), null);
        board.addPiece(to_chap_03, -1, -1, 18, 20, -1);
        chapitres_Block.children[2] = to_chap_03;
        SceneTwo to_chap_04 = new SceneTwo(2161, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_04.owner = chapitres_Block;
        to_chap_04.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_04_N.nbi"), null);
        to_chap_04.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_04_S.nbi"), null);
        to_chap_04.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_04_A.nbi"), null);
        board.addPiece(to_chap_04, -1, -1, 19, 21, -1);
        chapitres_Block.children[3] = to_chap_04;
        StageFoxtrot to_chap_05 = new StageFoxtrot(2233, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_05.owner = chapitres_Block;
        to_chap_05.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_05_N.nbi"), null);
        to_chap_05.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_05_S.nbi"), null);
        to_chap_05.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_05_A.nbi"), null);
        board.addPiece(to_chap_05, -1, -1, 20, 22, -1);
        chapitres_Block.children[4] = to_chap_05;
        StageEcho to_chap_06 = new StageEcho(2303, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_06.owner = chapitres_Block;
        to_chap_06.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_06_N.nbi"), null);
        to_chap_06.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_06_S.nbi"), null);
        to_chap_06.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_06_A.nbi"), null);
        board.addPiece(to_chap_06, -1, -1, 21, 23, -1);
        chapitres_Block.children[5] = to_chap_06;
        StageDelta to_chap_07 = new StageDelta(2372, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_07.owner = chapitres_Block;
        to_chap_07.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_07_N.nbi"), null);
        to_chap_07.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_07_S.nbi"), null);
        to_chap_07.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_07_A.nbi"), null);
        board.addPiece(to_chap_07, -1, -1, 22, 24, -1);
        chapitres_Block.children[6] = to_chap_07;
        LevelFourStage to_chap_08 = new LevelFourStage(2450, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_08.owner = chapitres_Block;
        to_chap_08.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_08_N.nbi"), null);
        to_chap_08.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_08_S.nbi"), null);
        to_chap_08.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_08_A.nbi"), null);
        board.addPiece(to_chap_08, -1, -1, 23, 25, -1);
        chapitres_Block.children[7] = to_chap_08;
        LevelFiveStage to_chap_09 = new LevelFiveStage(2515, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_09.owner = chapitres_Block;
        to_chap_09.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_09_N.nbi"), null);
        to_chap_09.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_09_S.nbi"), null);
        to_chap_09.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_09_A.nbi"), null);
        board.addPiece(to_chap_09, -1, -1, 24, 26, -1);
        chapitres_Block.children[8] = to_chap_09;
        LevelSixStage to_chap_10 = new LevelSixStage(2605, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_10.owner = chapitres_Block;
        to_chap_10.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_10_N.nbi"), null);
        to_chap_10.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_10_S.nbi"), null);
        to_chap_10.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_10_A.nbi"), null);
        board.addPiece(to_chap_10, -1, -1, 25, 27, -1);
        chapitres_Block.children[9] = to_chap_10;
        LevelSevenStage to_chap_11 = new LevelSevenStage(2695, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_11.owner = chapitres_Block;
        to_chap_11.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_11_N.nbi"), null);
        to_chap_11.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_11_S.nbi"), null);
        to_chap_11.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_11_A.nbi"), null);
        board.addPiece(to_chap_11, -1, -1, 26, 28, -1);
        chapitres_Block.children[10] = to_chap_11;
        ResearchPanel to_chap_12 = new ResearchPanel(2789, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_chap_12.owner = chapitres_Block;
        to_chap_12.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_12_N.nbi"), null);
        to_chap_12.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_12_S.nbi"), null);
        to_chap_12.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Chap_12_A.nbi"), null);
        // Index 28. The 17 wraps forward to to_chap_01, which closes the ring.
        board.addPiece(to_chap_12, -1, -1, 27, 17, -1);
        chapitres_Block.children[11] = to_chap_12;
        PageStack vignettes_access = new PageStack(12);
        // The twelve chapter vignettes differ only in their image file. Each is built at 1920, 529
        // with size 400 by 216. Each startZone uses 3100 with 1160, 529, and each endZone uses
        // 1500 with 1920, 529. They are board indices 29 to 40.
        GameSprite vignette_01 = new GameSprite(1920, 529, 400, 216, 86400, 
            1, 1, mainMenu, vignettes_access);
        vignette_01.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_01.nbi"), null);
        // A vignette has no buttons, so children is an empty array rather than null.
        vignette_01.children = new GameSprite[0];
        board.addPiece(vignette_01, -1, -1, -1, -1, -1);
        vignette_01.startZone = new ZoneTrigger(mainMenu, 3100, vignette_01, 
            1160, 529, 1);
        mainMenu.stateStore.add(vignette_01.startZone);
        vignette_01.endZone = new ZoneTrigger(mainMenu, 1500, vignette_01, 
            1920, 529, 0);
        mainMenu.stateStore.add(vignette_01.endZone);
        GameSprite vignette_02 = new GameSprite(1920, 529, 400, 216, 86400, 
            1, 1, mainMenu, vignettes_access);
        vignette_02.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_02.nbi"), null);
        vignette_02.children = new GameSprite[0];
        board.addPiece(vignette_02, -1, -1, -1, -1, -1);
        vignette_02.startZone = new ZoneTrigger(mainMenu, 3100, 
            vignette_02, 1160, 529, 1);
        mainMenu.stateStore.add(vignette_02.startZone);
        vignette_02.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_02, 1920, 529, 0);
        mainMenu.stateStore.add(vignette_02.endZone);
        GameSprite vignette_03 = new GameSprite(1920, 529, 400, 216, 86400, 
            1, 1, mainMenu, vignettes_access);
        vignette_03.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_03.nbi"), null);
        vignette_03.children = new GameSprite[0];
        board.addPiece(vignette_03, -1, -1, -1, -1, -1);
        vignette_03.startZone = new ZoneTrigger(mainMenu, 3100, 
            vignette_03, 1160, 529, 1);
        mainMenu.stateStore.add(vignette_03.startZone);
        vignette_03.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_03, 1920, 529, 0);
        mainMenu.stateStore.add(vignette_03.endZone);
        GameSprite vignette_04 = new GameSprite(1920, 529, 400, 216, 
            86400, 1, 1, mainMenu, vignettes_access);
        vignette_04.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_04.nbi"), null);
        vignette_04.children = new GameSprite[0];
        board.addPiece(vignette_04, -1, -1, -1, -1, -1);
        vignette_04.startZone = new ZoneTrigger(mainMenu, 3100, 
            vignette_04, 1160, 529, 1);
        mainMenu.stateStore.add(vignette_04.startZone);
        vignette_04.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_04, 1920, 529, 0);
        mainMenu.stateStore.add(vignette_04.endZone);
        GameSprite vignette_05 = new GameSprite(1920, 529, 400, 216, 86400, 
            1, 1, mainMenu, vignettes_access);
        vignette_05.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_05.nbi"), null);
        vignette_05.children = new GameSprite[0];
        board.addPiece(vignette_05, -1, -1, -1, -1, -1);
        vignette_05.startZone = new ZoneTrigger(mainMenu, 3100, vignette_05, 
            1160, 529, 1);
        mainMenu.stateStore.add(vignette_05.startZone);
        vignette_05.endZone = new ZoneTrigger(mainMenu, 1500, vignette_05, 
            1920, 529, 0);
        mainMenu.stateStore.add(vignette_05.endZone);
        GameSprite vignette_06 = new GameSprite(1920, 529, 400, 216, 86400, 
            1, 1, mainMenu, vignettes_access);
        vignette_06.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_06.nbi"), null);
        vignette_06.children = new GameSprite[0];
        board.addPiece(vignette_06, -1, -1, -1, -1, -1);
        vignette_06.startZone = new ZoneTrigger(mainMenu, 3100, vignette_06, 
            1160, 529, 1);
        mainMenu.stateStore.add(vignette_06.startZone);
        vignette_06.endZone = new ZoneTrigger(mainMenu, 1500, vignette_06, 
            1920, 529, 0);
        mainMenu.stateStore.add(vignette_06.endZone);
        GameSprite vignette_07 = new GameSprite(1920, 529, 400, 216, 
            86400, 1, 1, mainMenu, vignettes_access);
        vignette_07.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_07.nbi"), null);
        vignette_07.children = new GameSprite[0];
        board.addPiece(vignette_07, -1, -1, -1, -1, -1);
        vignette_07.startZone = new ZoneTrigger(mainMenu, 3100, 
            vignette_07, 1160, 529, 1);
        mainMenu.stateStore.add(vignette_07.startZone);
        vignette_07.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_07, 1920, 529, 0);
        mainMenu.stateStore.add(vignette_07.endZone);
        GameSprite vignette_08 = new GameSprite(1920, 529, 400, 216, 
            86400, 1, 1, mainMenu, vignettes_access);
        vignette_08.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_08.nbi"), null);
        // Fourth loadMainIndex call, between vignette_08's image load and its addPiece. None of
        // the other chapter vignettes has such a call.
        this.resourceCache.loadMainIndex(mainMenu);
        vignette_08.children = new GameSprite[0];
        board.addPiece(vignette_08, -1, -1, -1, -1, -1);
        vignette_08.startZone = new ZoneTrigger(mainMenu, 3100, 
            vignette_08, 1160, 529, 1);
        mainMenu.stateStore.add(vignette_08.startZone);
        vignette_08.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_08, 1920, 529, 0);
        mainMenu.stateStore.add(vignette_08.endZone);
        GameSprite vignette_09 = new GameSprite(1920, 529, 400, 216, 86400, 
            1, 1, mainMenu, vignettes_access);
        vignette_09.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_09.nbi"), null);
        vignette_09.children = new GameSprite[0];
        board.addPiece(vignette_09, -1, -1, -1, -1, -1);
        vignette_09.startZone = new ZoneTrigger(mainMenu, 3100, vignette_09, 
            1160, 529, 1);
        mainMenu.stateStore.add(vignette_09.startZone);
        vignette_09.endZone = new ZoneTrigger(mainMenu, 1500, vignette_09, 
            1920, 529, 0);
        mainMenu.stateStore.add(vignette_09.endZone);
        GameSprite vignette_10 = new GameSprite(1920, 529, 400, 216, 
            86400, 1, 1, mainMenu, vignettes_access);
        vignette_10.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_10.nbi"), null);
        vignette_10.children = new GameSprite[0];
        board.addPiece(vignette_10, -1, -1, -1, -1, -1);
        vignette_10.startZone = new ZoneTrigger(mainMenu, 3100, 
            vignette_10, 1160, 529, 1);
        mainMenu.stateStore.add(vignette_10.startZone);
        vignette_10.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_10, 1920, 529, 0);
        mainMenu.stateStore.add(vignette_10.endZone);
        GameSprite vignette_11 = new GameSprite(1920, 529, 400, 216, 86400, 
            1, 1, mainMenu, vignettes_access);
        vignette_11.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_11.nbi"), null);
        vignette_11.children = new GameSprite[0];
        board.addPiece(vignette_11, -1, -1, -1, -1, -1);
        vignette_11.startZone = new ZoneTrigger(mainMenu, 3100, vignette_11, 
            1160, 529, 1);
        mainMenu.stateStore.add(vignette_11.startZone);
        vignette_11.endZone = new ZoneTrigger(mainMenu, 1500, vignette_11, 
            1920, 529, 0);
        mainMenu.stateStore.add(vignette_11.endZone);
        GameSprite vignette_12 = new GameSprite(1920, 529, 400, 216, 86400, 
            1, 1, mainMenu, vignettes_access);
        vignette_12.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_12.nbi"), null);
        vignette_12.children = new GameSprite[0];
        board.addPiece(vignette_12, -1, -1, -1, -1, -1);
        vignette_12.startZone = new ZoneTrigger(mainMenu, 3100, vignette_12, 
            1160, 529, 1);
        mainMenu.stateStore.add(vignette_12.startZone);
        vignette_12.endZone = new ZoneTrigger(mainMenu, 1500, vignette_12, 
            1920, 529, 0);
        mainMenu.stateStore.add(vignette_12.endZone);
        PageStack menu_Block_Bonus_access = new PageStack(1);
        GameSprite menu_Block_Bonus = new GameSprite(
            1920, 780, 973, 68, 66164, 1, 1, mainMenu, 
            menu_Block_Bonus_access
        );
        menu_Block_Bonus.setImages(
            this.resourceCache.data, 
            this.resourceCache.getEntry("menu_Block_Bonus.nbi"), 
            null);
        // Five children, to_mo through to_internet, which are board indices 42 to 46.
        menu_Block_Bonus.children = new GameSprite[5];
        // Index 41.
        board.addPiece(menu_Block_Bonus, -1, -1, -1, -1, -1);
        menu_Block_Bonus.startZone = new ZoneTrigger(mainMenu, 3600, 
            menu_Block_Bonus, 872, 780, 1);
        mainMenu.stateStore.add(menu_Block_Bonus.startZone);
        menu_Block_Bonus.endZone = new ZoneTrigger(mainMenu, 2000, 
            menu_Block_Bonus, 1920, 780, 0);
        mainMenu.stateStore.add(menu_Block_Bonus.endZone);
        LevelOneStage to_mo = new LevelOneStage(1930, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_mo.owner = menu_Block_Bonus;
        to_mo.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_MO_N.nbi"), null);
        to_mo.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_MO_S.nbi"), null);
        to_mo.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_MO_A.nbi"), null);
        // Index 42. The 46 and 43 match to_internet and to_photos, wrapping the five buttons
        // at 42 to 46.
        board.addPiece(to_mo, -1, -1, 46, 43, -1);
        menu_Block_Bonus.children[0] = to_mo;
        LevelTwoStage to_photos = new LevelTwoStage(2120, 786, 64, 56, 
            3584, 1, 3, mainMenu);
        to_photos.owner = menu_Block_Bonus;
        to_photos.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Photos_N.nbi"), null);
        to_photos.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Photos_S.nbi"), null);
        to_photos.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Photos_A.nbi"), null);
        // Index 43, between to_mo at 42 and to_clip at 44.
        board.addPiece(to_photos, -1, -1, 42, 44, -1);
        menu_Block_Bonus.children[1] = to_photos;
        LevelThreeStage to_clip = new LevelThreeStage(2274, 786, 64, 
            56, 3584, 1, 3, mainMenu);
        to_clip.owner = menu_Block_Bonus;
        to_clip.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Clip_N.nbi"), null);
        to_clip.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Clip_S.nbi"), null);
        to_clip.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Clip_A.nbi"), null);
        // Index 44, between 43 and 45.
        board.addPiece(to_clip, -1, -1, 43, 45, -1);
        menu_Block_Bonus.children[2] = to_clip;
        ShopPanel to_ba = new ShopPanel(2449, 786, 64, 56, 3584, 
            1, 3, mainMenu);
        to_ba.owner = menu_Block_Bonus;
        to_ba.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_N.nbi"), null);
        to_ba.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_S.nbi"), null);
        to_ba.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_A.nbi"), null);
        // Index 45, between 44 and 46.
        board.addPiece(to_ba, -1, -1, 44, 46, -1);
        menu_Block_Bonus.children[3] = to_ba;
        ArmoryPanel to_internet = new ArmoryPanel(2740, 786, 64, 56, 3584, 
            1, 3, mainMenu);
        to_internet.owner = menu_Block_Bonus;
        to_internet.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Internet_N.nbi"), null);
        to_internet.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Internet_S.nbi"), null);
        to_internet.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_Internet_A.nbi"), null);
        // Index 46. The 42 wraps forward to to_mo.
        board.addPiece(to_internet, -1, -1, 45, 42, -1);
        menu_Block_Bonus.children[4] = to_internet;
        PageStack BA_List_Block_access = new PageStack(1);
        // Built at 1561, -339. Both zones use 1400 and x 1561; startZone uses y 410 and endZone
        // uses y -338.
        GameSprite BA_List_Block = new GameSprite(1561, -339, 282, 338, 
            95316, 1, 1, mainMenu, BA_List_Block_access);
        BA_List_Block.setImages(
            this.resourceCache.data, 
            this.resourceCache.getEntry("BA_List_Block.nbi"), 
            null);
        // Six children for the buttons at board indices 48 to 53.
        BA_List_Block.children = new GameSprite[6];
        // Index 47.
        board.addPiece(BA_List_Block, -1, -1, -1, -1, -1);
        BA_List_Block.startZone = new ZoneTrigger(mainMenu, 1400, 
            BA_List_Block, 1561, 410, 1);
        mainMenu.stateStore.add(BA_List_Block.startZone);
        BA_List_Block.endZone = new ZoneTrigger(mainMenu, 1400, 
            BA_List_Block, 1561, -338, 0);
        mainMenu.stateStore.add(BA_List_Block.endZone);
        // Button y values rise with list order, from -332 for to_ba_three to -70 for
        // to_ba_death_bell, so on-screen order follows index order 48 to 53.
        LevelEightStage to_ba_three = new LevelEightStage(1765, -332, 
            64, 56, 3584, 1, 3, mainMenu);
        to_ba_three.owner = BA_List_Block;
        to_ba_three.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_THREE_N.nbi"), null);
        to_ba_three.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_THREE_S.nbi"), null);
        to_ba_three.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_THREE_A.nbi"), null);
        // Index 48. The 49 matches to_ba_house. The six buttons at 48 to 53 chain through the
        // second and third positions with -1 at both ends, so they do not wrap.
        board.addPiece(to_ba_three, -1, 49, -1, -1, -1);
        BA_List_Block.children[0] = to_ba_three;
        LevelTwelveStage to_ba_house = new LevelTwelveStage(1695, -276, 
            64, 56, 3584, 1, 3, mainMenu);
        to_ba_house.owner = BA_List_Block;
        to_ba_house.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_House_N.nbi"), null);
        to_ba_house.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_House_S.nbi"), null);
        to_ba_house.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_House_A.nbi"), null);
        // Index 49. The 48 and 50 are to_ba_three and to_ba_hoboken.
        board.addPiece(to_ba_house, 48, 50, -1, -1, -1);
        BA_List_Block.children[1] = to_ba_house;
        LevelThirteenStage to_ba_hoboken = new LevelThirteenStage(1573, 
            -226, 64, 56, 3584, 1, 3, mainMenu);
        to_ba_hoboken.owner = BA_List_Block;
        to_ba_hoboken.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_Hoboken_N.nbi"), null);
        to_ba_hoboken.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_Hoboken_S.nbi"), null);
        to_ba_hoboken.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_Hoboken_A.nbi"), null);
        // Index 50, between 49 and 51.
        board.addPiece(to_ba_hoboken, 49, 51, -1, -1, -1);
        BA_List_Block.children[2] = to_ba_hoboken;
        LevelTenStage to_ba_poker_run = new LevelTenStage(1658, -173, 64, 
            56, 3584, 1, 3, mainMenu);
        to_ba_poker_run.owner = BA_List_Block;
        to_ba_poker_run.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_Poker Run_N.nbi"), null);
        to_ba_poker_run.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_Poker Run_S.nbi"), null);
        to_ba_poker_run.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_Poker Run_A.nbi"), null);
        // Index 51, between 50 and 52.
        board.addPiece(to_ba_poker_run, 50, 52, -1, -1, -1);
        BA_List_Block.children[3] = to_ba_poker_run;
        LevelElevenStage to_ba_13 = new LevelElevenStage(1580, -122, 
            64, 56, 3584, 1, 3, mainMenu);
        to_ba_13.owner = BA_List_Block;
        to_ba_13.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_13 JDM_N.nbi"), null);
        to_ba_13.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_13 JDM_S.nbi"), null);
        to_ba_13.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_13 JDM_A.nbi"), null);
        // Index 52, between 51 and 53.
        board.addPiece(to_ba_13, 51, 53, -1, -1, -1);
        BA_List_Block.children[4] = to_ba_13;
        LevelNineStage to_ba_death_bell = new LevelNineStage(1647, -70, 64, 
            56, 3584, 1, 3, mainMenu);
        to_ba_death_bell.owner = BA_List_Block;
        to_ba_death_bell.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_DeathBell_N.nbi"), null);
        to_ba_death_bell.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_DeathBell_S.nbi"), null);
        to_ba_death_bell.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Button_BA_DeatBell_A.nbi"), null);
        // Index 53, the end of the list, with -1 forward.
        board.addPiece(to_ba_death_bell, 52, -1, -1, -1, -1);
        BA_List_Block.children[5] = to_ba_death_bell;
        PageStack bonus_vignettes_access = new PageStack(4);
        // The four bonus vignettes share bonus_vignettes_access and measure 450 by 242, against
        // 400 by 216 for the chapter vignettes. Their startZone uses 3200 instead of 3100. They
        // are board indices 54 to 57.
        GameSprite vignetteSprite = new GameSprite(1920, 529, 450, 242, 
            108900, 1, 1, mainMenu, bonus_vignettes_access);
        vignetteSprite.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Vignette_MO.nbi"), null);
        vignetteSprite.children = new GameSprite[0];
        board.addPiece(vignetteSprite, -1, -1, -1, -1, -1);
        vignetteSprite.startZone = new ZoneTrigger(mainMenu, 3200, 
            vignetteSprite, 1160, 529, 1);
        mainMenu.stateStore.add(vignetteSprite.startZone);
        vignetteSprite.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignetteSprite, 1920, 529, 0);
        mainMenu.stateStore.add(vignetteSprite.endZone);
        GameSprite photosSprite = new GameSprite(1920, 529, 450, 242, 
            108900, 1, 1, mainMenu, bonus_vignettes_access);
        photosSprite.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Vignette_photos.nbi"), null);
        photosSprite.children = new GameSprite[0];
        board.addPiece(photosSprite, -1, -1, -1, -1, -1);
        photosSprite.startZone = new ZoneTrigger(mainMenu, 3200, 
            photosSprite, 1160, 529, 1);
        mainMenu.stateStore.add(photosSprite.startZone);
        photosSprite.endZone = new ZoneTrigger(mainMenu, 1500, photosSprite, 
            1920, 529, 0);
        mainMenu.stateStore.add(photosSprite.endZone);
        GameSprite clipSprite = new GameSprite(1920, 529, 450, 242, 108900, 
            1, 1, mainMenu, bonus_vignettes_access);
        clipSprite.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Vignette_Clip.nbi"), null);
        clipSprite.children = new GameSprite[0];
        board.addPiece(clipSprite, -1, -1, -1, -1, -1);
        clipSprite.startZone = new ZoneTrigger(mainMenu, 3200, clipSprite, 
            1160, 529, 1);
        mainMenu.stateStore.add(clipSprite.startZone);
        clipSprite.endZone = new ZoneTrigger(mainMenu, 1500, clipSprite, 
            1920, 529, 0);
        mainMenu.stateStore.add(clipSprite.endZone);
        GameSprite internetSprite = new GameSprite(1920, 529, 450, 242, 
            108900, 1, 1, mainMenu, bonus_vignettes_access);
        internetSprite.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("Vignette_Internet.nbi"), null);
        internetSprite.children = new GameSprite[0];
        board.addPiece(internetSprite, -1, -1, -1, -1, -1);
        internetSprite.startZone = new ZoneTrigger(mainMenu, 3200, 
            internetSprite, 1160, 529, 1);
        mainMenu.stateStore.add(internetSprite.startZone);
        internetSprite.endZone = new ZoneTrigger(mainMenu, 1500, 
            internetSprite, 1920, 529, 0);
        mainMenu.stateStore.add(internetSprite.endZone);
        PageStack vignette_BA_access = new PageStack(6);
        // The six BA vignettes share vignette_BA_access and are all built at 1120, -243 with size
        // 450 by 242. Both zones use 1500 and x 1120, with y 529 in startZone and -242 in endZone.
        // They are board indices 58 to 63.
        GameSprite vignette_BA_Three = new GameSprite(1120, -243, 450, 
            242, 108900, 1, 1, mainMenu, vignette_BA_access);
        vignette_BA_Three.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_BA_Three.nbi"), null);
        vignette_BA_Three.children = new GameSprite[0];
        board.addPiece(vignette_BA_Three, -1, -1, -1, -1, -1);
        vignette_BA_Three.startZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_BA_Three, 1120, 529, 1);
        mainMenu.stateStore.add(vignette_BA_Three.startZone);
        vignette_BA_Three.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_BA_Three, 1120, -242, 0);
        mainMenu.stateStore.add(vignette_BA_Three.endZone);
        GameSprite vignette_BA_House = new GameSprite(1120, -243, 450, 242, 
            108900, 1, 1, mainMenu, vignette_BA_access);
        vignette_BA_House.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_BA_House.nbi"), null);
        // Fifth and last loadMainIndex call. After it, only getEntry and data reads remain before
        // the archive is dropped.
        this.resourceCache.loadMainIndex(mainMenu);
        vignette_BA_House.children = new GameSprite[0];
        board.addPiece(vignette_BA_House, -1, -1, -1, -1, -1);
        vignette_BA_House.startZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_BA_House, 1120, 529, 1);
        mainMenu.stateStore.add(vignette_BA_House.startZone);
        vignette_BA_House.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_BA_House, 1120, -242, 0);
        mainMenu.stateStore.add(vignette_BA_House.endZone);
        GameSprite vignette_BA_Hoboken = new GameSprite(1120, -243, 450, 
            242, 108900, 1, 1, mainMenu, vignette_BA_access);
        vignette_BA_Hoboken.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_BA_Hoboken.nbi"), null);
        vignette_BA_Hoboken.children = new GameSprite[0];
        board.addPiece(vignette_BA_Hoboken, -1, -1, -1, -1, -1);
        vignette_BA_Hoboken.startZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_BA_Hoboken, 1120, 529, 1);
        mainMenu.stateStore.add(vignette_BA_Hoboken.startZone);
        vignette_BA_Hoboken.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_BA_Hoboken, 1120, -242, 0);
        mainMenu.stateStore.add(vignette_BA_Hoboken.endZone);
        GameSprite vignette_BA_Poker_Run = new GameSprite(1120, -243, 450, 
            242, 108900, 1, 1, mainMenu, vignette_BA_access);
        vignette_BA_Poker_Run.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_BA_Poker Run.nbi"), 
            null);
        vignette_BA_Poker_Run.children = new GameSprite[0];
        board.addPiece(vignette_BA_Poker_Run, -1, -1, -1, -1, -1);
        vignette_BA_Poker_Run.startZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_BA_Poker_Run, 1120, 529, 1);
        mainMenu.stateStore.add(vignette_BA_Poker_Run.startZone);
        vignette_BA_Poker_Run.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_BA_Poker_Run, 1120, -242, 0);
        mainMenu.stateStore.add(vignette_BA_Poker_Run.endZone);
        GameSprite vignette_BA_13 = new GameSprite(1120, -243, 450, 
            242, 108900, 1, 1, mainMenu, vignette_BA_access);
        vignette_BA_13.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_BA_13.nbi"), null);
        vignette_BA_13.children = new GameSprite[0];
        board.addPiece(vignette_BA_13, -1, -1, -1, -1, -1);
        vignette_BA_13.startZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_BA_13, 1120, 529, 1);
        mainMenu.stateStore.add(vignette_BA_13.startZone);
        vignette_BA_13.endZone = new ZoneTrigger(mainMenu, 1500, 
            vignette_BA_13, 1120, -242, 0);
        mainMenu.stateStore.add(vignette_BA_13.endZone);
        GameSprite BA_DeathBell = new GameSprite(1120, -243, 450, 242, 
            108900, 1, 1, mainMenu, vignette_BA_access);
        BA_DeathBell.setImages(this.resourceCache.data, 
            this.resourceCache.getEntry("vignette_BA_Death Bell.nbi"), 
            null);
        BA_DeathBell.children = new GameSprite[0];
        board.addPiece(BA_DeathBell, -1, -1, -1, -1, -1);
        BA_DeathBell.startZone = new ZoneTrigger(mainMenu, 1500, 
            BA_DeathBell, 1120, 529, 1);
        mainMenu.stateStore.add(BA_DeathBell.startZone);
        BA_DeathBell.endZone = new ZoneTrigger(mainMenu, 1500, BA_DeathBell, 
            1120, -242, 0);
        mainMenu.stateStore.add(BA_DeathBell.endZone);
        // Every image has been read by now, so the loader drops its archive reference, and any
        // call through this.resourceCache after this point throws NullPointerException. A second
        // buildMainMenu call still works, because it opens a new ArchiveIndex. System.gc only asks
        // the JVM to collect and may return without freeing anything.
        this.resourceCache = null;
        System.gc();
        // From here each piece gets its starting state. Blocks and vignettes are all marked
        // visible. In each group sharing a PageStack, only the first sprite skips
        // setEnabled(false): vignette_01, vignetteSprite and vignette_BA_Three. Both
        // main_menu_Block_2 sprites get setEnabled(false).
        main_menu_Block_2.visible = true;
        main_menu_Block_2.setEnabled(false);
        // refresh is called once per piece here and below, always after its visible flag and any
        // setEnabled call.
        main_menu_Block_2.refresh();
        // The eight buttons of the two main rows start hidden. Every other button below starts
        // visible.
        to_film_main.visible = false;
        to_film_main.refresh();
        to_versions_main.visible = false;
        to_versions_main.refresh();
        to_chapters.visible = false;
        to_chapters.refresh();
        to_bonus_main.visible = false;
        to_bonus_main.refresh();
        // The opaque block, like main_menu_Block_2, is visible but receives setEnabled(false). Its
        // four buttons below start hidden.
        main_menu_Block_2_opaque.visible = true;
        main_menu_Block_2_opaque.setEnabled(false);
        main_menu_Block_2_opaque.refresh();
        to_film.visible = false;
        to_film.refresh();
        to_versions.visible = false;
        to_versions.refresh();
        to_chapter_list.visible = false;
        to_chapter_list.refresh();
        to_bonus.visible = false;
        to_bonus.refresh();
        // From the versions block on, every block and button is set visible. setEnabled(false)
        // appears only on vignettes.
        menu_Block_Versions_ok.visible = true;
        menu_Block_Versions_ok.refresh();
        to_french.visible = true;
        to_french.refresh();
        to_vo.visible = true;
        to_vo.refresh();
        to_sub_option_1.visible = true;
        to_sub_option_1.refresh();
        to_sub_option_2.visible = true;
        to_sub_option_2.refresh();
        to_sub_option_3.visible = true;
        to_sub_option_3.refresh();
        chapitres_Block.visible = true;
        chapitres_Block.refresh();
        to_chap_01.visible = true;
        to_chap_01.refresh();
        to_chap_02.visible = true;
        to_chap_02.refresh();
        to_chap_03.visible = true;
        to_chap_03.refresh();
        to_chap_04.visible = true;
        to_chap_04.refresh();
        to_chap_05.visible = true;
        to_chap_05.refresh();
        to_chap_06.visible = true;
        to_chap_06.refresh();
        to_chap_07.visible = true;
        to_chap_07.refresh();
        to_chap_08.visible = true;
        to_chap_08.refresh();
        to_chap_09.visible = true;
        to_chap_09.refresh();
        to_chap_10.visible = true;
        to_chap_10.refresh();
        to_chap_11.visible = true;
        to_chap_11.refresh();
        to_chap_12.visible = true;
        to_chap_12.refresh();
        vignette_01.visible = true;
        vignette_01.refresh();
        vignette_02.visible = true;
        vignette_02.setEnabled(false);
        vignette_02.refresh();
        vignette_03.visible = true;
        vignette_03.setEnabled(false);
        vignette_03.refresh();
        vignette_04.visible = true;
        vignette_04.setEnabled(false);
        vignette_04.refresh();
        vignette_05.visible = true;
        vignette_05.setEnabled(false);
        vignette_05.refresh();
        vignette_06.visible = true;
        vignette_06.setEnabled(false);
        vignette_06.refresh();
        vignette_07.visible = true;
        vignette_07.setEnabled(false);
        vignette_07.refresh();
        vignette_08.visible = true;
        vignette_08.setEnabled(false);
        vignette_08.refresh();
        vignette_09.visible = true;
        vignette_09.setEnabled(false);
        vignette_09.refresh();
        vignette_10.visible = true;
        vignette_10.setEnabled(false);
        vignette_10.refresh();
        vignette_11.visible = true;
        vignette_11.setEnabled(false);
        vignette_11.refresh();
        vignette_12.visible = true;
        vignette_12.setEnabled(false);
        vignette_12.refresh();
        // The bonus block with its five buttons, then the BA list block with its six, are all made
        // visible with no setEnabled call.
        menu_Block_Bonus.visible = true;
        menu_Block_Bonus.refresh();
        to_mo.visible = true;
        to_mo.refresh();
        to_photos.visible = true;
        to_photos.refresh();
        to_clip.visible = true;
        to_clip.refresh();
        to_ba.visible = true;
        to_ba.refresh();
        to_internet.visible = true;
        to_internet.refresh();
        BA_List_Block.visible = true;
        BA_List_Block.refresh();
        to_ba_three.visible = true;
        to_ba_three.refresh();
        to_ba_house.visible = true;
        to_ba_house.refresh();
        to_ba_hoboken.visible = true;
        to_ba_hoboken.refresh();
        to_ba_poker_run.visible = true;
        to_ba_poker_run.refresh();
        to_ba_13.visible = true;
        to_ba_13.refresh();
        to_ba_death_bell.visible = true;
        to_ba_death_bell.refresh();
        vignetteSprite.visible = true;
        vignetteSprite.refresh();
        photosSprite.visible = true;
        photosSprite.setEnabled(false);
        photosSprite.refresh();
        clipSprite.visible = true;
        clipSprite.setEnabled(false);
        clipSprite.refresh();
        internetSprite.visible = true;
        internetSprite.setEnabled(false);
        internetSprite.refresh();
        vignette_BA_Three.visible = true;
        vignette_BA_Three.refresh();
        vignette_BA_House.visible = true;
        vignette_BA_House.setEnabled(false);
        vignette_BA_House.refresh();
        vignette_BA_Hoboken.visible = true;
        vignette_BA_Hoboken.setEnabled(false);
        vignette_BA_Hoboken.refresh();
        vignette_BA_Poker_Run.visible = true;
        vignette_BA_Poker_Run.setEnabled(false);
        vignette_BA_Poker_Run.refresh();
        vignette_BA_13.visible = true;
        vignette_BA_13.setEnabled(false);
        vignette_BA_13.refresh();
        BA_DeathBell.visible = true;
        BA_DeathBell.setEnabled(false);
        BA_DeathBell.refresh();
        // activePage is assigned before activate() runs, so it already points at to_film_main
        // during that call.
        mainMenu.activePage = to_film_main;
        // to_film_main is activated while its visible flag is still false, as set above.
        to_film_main.activate();
        // keep the splash screen up for at least its display time
        long elapsed = System.currentTimeMillis() - launchStart;
        // Sleeps only for the remaining time. Example: with displayTime 3000 and launchStart 1200
        // ms ago, elapsed is 1200 and the sleep is 1800 ms. If elapsed is 3000 or more, there is
        // no sleep. launchStart must come from System.currentTimeMillis for the difference to mean
        // anything.
        if (elapsed < splash.displayTime)
        {
            // An interruption or other exception from sleep is caught and dropped, so the method
            // goes on to the launcher early instead of failing.
            try {
                Thread.sleep(splash.displayTime - elapsed);
            }
            catch (Exception localException)
            {
            }
        }
        // Both steps share one try. If the Launcher constructor throws, setStartup is skipped, and
        // an exception from either step is swallowed, so buildMainMenu still returns normally.
        try
        {
            // The new Launcher is given mainMenu and the text BD Touch and is not assigned to
            // anything here.
            new Launcher(mainMenu, "BD Touch");
            // startFlag == 0 turns the int into the boolean that setStartup takes. With the
            // constructor's value of 1, the call passes false.
            mainMenu.fileManager.setStartup(this.startFlag == 0);
        }
        catch (Exception localException)
        {
        }
    }
}
