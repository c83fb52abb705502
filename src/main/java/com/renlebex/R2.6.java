package com.renlebex;

/**
 * Every field is a static final int set from a literal, so each is a constant expression. That
 * lets it appear in annotation arguments and switch case labels, where a non-constant field
 * cannot. It also means its value is copied into each class that reads it, so a class compiled
 * against an older value keeps that value until it is recompiled.
 */
public final class R2 {

    /**
     * The values here are only compared as whole ints. Their numeric order does not follow the
     * order of the fields, and they are not contiguous, so never work out one ID from another by
     * position or offset.
     */
    public static final class style {
        
        /**
         * Fields are listed in plain character order of their names, where '_' sorts after capital
         * letters. So every Base_ThemeOverlay_ name comes before every Base_Theme_ name, because
         * 'O' sorts before '_'. The values do not follow that order. This first field is 0x167f,
         * while Base_Theme_AppCompat a few lines below is lower at 0x164f.
         */
        public static final int Base_ThemeOverlay_Material3_Dialog = 0x0000167f;
        public static final int Base_ThemeOverlay_Material3_TextInputEditText = 0x00001680;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x00001681;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x00001682;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x00001683;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x00001684;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x00001685;
        /**
         * The Base_Theme_ values run from 0x164f up to 0x1675. Base_ThemeOverlay_ picks up right
         * after at 0x167f through 0x1685, even though those fields are listed above.
         */
        public static final int Base_Theme_AppCompat = 0x0000164f;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x00001650;
        public static final int Base_Theme_AppCompat_Dialog = 0x00001651;
        /**
         * Name order and value order part ways here. DialogWhenLarge (0x1655) is listed before
         * Dialog_Alert (0x1652) because 'W' sorts before '_'. In value order it comes after
         * Dialog_MinWidth (0x1654). The same pattern repeats for the Light and MaterialComponents
         * DialogWhenLarge entries (0x165c, 0x166b, 0x1675).
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x00001655;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x00001652;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x00001653;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x00001654;
        public static final int Base_Theme_AppCompat_Light = 0x00001656;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x00001657;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x00001658;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x0000165c;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x00001659;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x0000165a;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x0000165b;
        public static final int Base_Theme_Material3_Dark = 0x0000165d;
        public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 0x0000165e;
        public static final int Base_Theme_Material3_Dark_Dialog = 0x0000165f;
        public static final int Base_Theme_Material3_Light = 0x00001660;
        public static final int Base_Theme_Material3_Light_BottomSheetDialog = 0x00001661;
        public static final int Base_Theme_Material3_Light_Dialog = 0x00001662;
        public static final int Base_Theme_MaterialComponents = 0x00001663;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x00001664;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x00001665;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x00001666;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x0000166b;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x00001667;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x00001668;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x00001669;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x0000166a;
        public static final int Base_Theme_MaterialComponents_Light = 0x0000166c;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x0000166d;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x0000166e;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x0000166f;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x00001670;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x00001675;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x00001671;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x00001672;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x00001673;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x00001674;
        /**
         * The Base_V14_ThemeOverlay_ entries (0x1695 to 0x1699) are listed before the
         * Base_V14_Theme_ entries but numbered after them. The Theme_ entries start at 0x1686.
         */
        public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 0x00001695;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x00001696;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x00001697;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x00001698;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x00001699;
        /**
         * This block continues directly after
         * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog (0x1685). It runs to 0x1694
         * before the ThemeOverlay block above resumes at 0x1695.
         */
        public static final int Base_V14_Theme_Material3_Dark = 0x00001686;
        public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 0x00001687;
        public static final int Base_V14_Theme_Material3_Dark_Dialog = 0x00001688;
        public static final int Base_V14_Theme_Material3_Light = 0x00001689;
        public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 0x0000168a;
        public static final int Base_V14_Theme_Material3_Light_Dialog = 0x0000168b;
        public static final int Base_V14_Theme_MaterialComponents = 0x0000168c;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x0000168d;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x0000168e;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x0000168f;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x00001690;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x00001691;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x00001692;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x00001693;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x00001694;
        /**
         * The same ordering split applies to V21. ThemeOverlay is listed first at 0x16a2 to
         * 0x16a4, while the Theme_ entries below hold 0x169a to 0x16a1.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x000016a2;
        public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 0x000016a3;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x000016a4;
        public static final int Base_V21_Theme_AppCompat = 0x0000169a;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x0000169b;
        public static final int Base_V21_Theme_AppCompat_Light = 0x0000169c;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x0000169d;
        public static final int Base_V21_Theme_MaterialComponents = 0x0000169e;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x0000169f;
        public static final int Base_V21_Theme_MaterialComponents_Light = 0x000016a0;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x000016a1;
        public static final int Base_V22_Theme_AppCompat = 0x000016a5;
        public static final int Base_V22_Theme_AppCompat_Light = 0x000016a6;
        public static final int Base_V23_Theme_AppCompat = 0x000016a7;
        public static final int Base_V23_Theme_AppCompat_Light = 0x000016a8;
        public static final int Base_V24_Theme_Material3_Dark = 0x000016a9;
        public static final int Base_V24_Theme_Material3_Dark_Dialog = 0x000016aa;
        public static final int Base_V24_Theme_Material3_Light = 0x000016ab;
        public static final int Base_V24_Theme_Material3_Light_Dialog = 0x000016ac;
        public static final int Base_V26_Theme_AppCompat = 0x000016ad;
        public static final int Base_V26_Theme_AppCompat_Light = 0x000016ae;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x000016af;
        public static final int Base_V28_Theme_AppCompat = 0x000016b0;
        public static final int Base_V28_Theme_AppCompat_Light = 0x000016b1;
        /**
         * Names compare character by character, so "V7" sorts after "V28" ('7' follows '2'). The
         * V7 group therefore appears last among the versioned entries. Inside it,
         * ThemeOverlay_AppCompat_Dialog is 0x16b6, after the four V7 Theme_ values 0x16b2 to
         * 0x16b5.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x000016b6;
        public static final int Base_V7_Theme_AppCompat = 0x000016b2;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x000016b3;
        public static final int Base_V7_Theme_AppCompat_Light = 0x000016b4;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x000016b5;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x000016b7;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x000016b8;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x000016b9;
        /**
         * Base_Widget_AppCompat_ values rise in step with the listing from here, except inside the
         * Button group below.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 0x000016ba;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x000016bb;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x000016bc;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x000016bd;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x000016be;
        public static final int Base_Widget_AppCompat_ActionButton = 0x000016bf;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x000016c0;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x000016c1;
        public static final int Base_Widget_AppCompat_ActionMode = 0x000016c2;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x000016c3;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x000016c4;
        public static final int Base_Widget_AppCompat_Button = 0x000016c5;
        /**
         * ButterBar-style order applies here: ButtonBar (0x16cb) and ButtonBar_AlertDialog
         * (0x16cc) are listed before the Button_ variants but numbered after them. The Button_
         * variants run 0x16c6 to 0x16ca.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 0x000016cb;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x000016cc;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x000016c6;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x000016c7;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x000016c8;
        public static final int Base_Widget_AppCompat_Button_Colored = 0x000016c9;
        public static final int Base_Widget_AppCompat_Button_Small = 0x000016ca;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x000016cd;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x000016ce;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x000016cf;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x000016d0;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x000016d1;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x000016d2;
        public static final int Base_Widget_AppCompat_EditText = 0x000016d3;
        public static final int Base_Widget_AppCompat_ImageButton = 0x000016d4;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x000016d5;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x000016d6;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x000016d7;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x000016d8;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x000016d9;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x000016da;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x000016db;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x000016dc;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x000016dd;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x000016de;
        public static final int Base_Widget_AppCompat_ListView = 0x000016df;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x000016e0;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x000016e1;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x000016e2;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x000016e3;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x000016e4;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x000016e5;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x000016e6;
        public static final int Base_Widget_AppCompat_RatingBar = 0x000016e7;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x000016e8;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x000016e9;
        public static final int Base_Widget_AppCompat_SearchView = 0x000016ea;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x000016eb;
        public static final int Base_Widget_AppCompat_SeekBar = 0x000016ec;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x000016ed;
        public static final int Base_Widget_AppCompat_Spinner = 0x000016ee;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x000016ef;
        public static final int Base_Widget_AppCompat_TextView = 0x000016f0;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x000016f1;
        public static final int Base_Widget_AppCompat_Toolbar = 0x000016f2;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x000016f3;
        public static final int Base_Widget_Design_TabLayout = 0x000016f4;
        public static final int Base_Widget_Material3_ActionBar_Solid = 0x000016f5;
        public static final int Base_Widget_Material3_ActionMode = 0x000016f6;
        public static final int Base_Widget_Material3_CardView = 0x000016f7;
        public static final int Base_Widget_Material3_Chip = 0x000016f8;
        public static final int Base_Widget_Material3_CollapsingToolbar = 0x000016f9;
        public static final int Base_Widget_Material3_CompoundButton_CheckBox = 0x000016fa;
        public static final int Base_Widget_Material3_CompoundButton_RadioButton = 0x000016fb;
        public static final int Base_Widget_Material3_CompoundButton_Switch = 0x000016fc;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 0x000016fd;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 0x000016fe;
        public static final int Base_Widget_Material3_FloatingActionButton = 0x000016ff;
        public static final int Base_Widget_Material3_FloatingActionButton_Large = 0x00001700;
        public static final int Base_Widget_Material3_Light_ActionBar_Solid = 0x00001701;
        public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 0x00001702;
        public static final int Base_Widget_Material3_Snackbar = 0x00001703;
        public static final int Base_Widget_Material3_TabLayout = 0x00001704;
        public static final int Base_Widget_Material3_TabLayout_OnSurface = 0x00001705;
        public static final int Base_Widget_Material3_TabLayout_Secondary = 0x00001706;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x00001707;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x00001708;
        public static final int Base_Widget_MaterialComponents_Chip = 0x00001709;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x0000170a;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x0000170b;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 0x0000170c;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x0000170d;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x0000170e;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x0000170f;
        public static final int Base_Widget_MaterialComponents_Slider = 0x00001710;
        public static final int Base_Widget_MaterialComponents_Snackbar = 0x00001711;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x00001712;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x00001713;
        public static final int Base_Widget_MaterialComponents_TextView = 0x00001714;
        /**
         * The values skip from 0x1714 (the last Base_Widget_ entry) to 0x1718 here. No field in
         * this class holds 0x1715 to 0x1717.
         */
        public static final int Body1 = 0x00001718;
        public static final int Body1Semibold = 0x00001719;
        public static final int Body2 = 0x0000171a;
        public static final int Body2Semibold = 0x0000171b;
        public static final int BorderlessButtonStyle = 0x0000171c;
        public static final int BorderlessSecondaryButtonStyle = 0x0000171d;
        public static final int ButtonStyle = 0x0000171e;
        public static final int CardView = 0x0000171f;
        public static final int CardView_Dark = 0x00001720;
        public static final int CardView_Light = 0x00001721;
        public static final int Display1 = 0x00001722;
        public static final int Display1Semibold = 0x00001723;
        public static final int Display2 = 0x00001724;
        public static final int Display2Semibold = 0x00001725;
        public static final int EmptyTheme = 0x00001726;
        public static final int FacebookButtonStyle = 0x00001727;
        public static final int FilterBorderlessButtonStyle = 0x00001728;
        public static final int FilterSwitchItemStyle = 0x00001729;
        public static final int FilterTypesBorderlessButtonStyle = 0x0000172a;
        public static final int GenderSwitchStyle = 0x0000172b;
        public static final int Headline = 0x0000172c;
        public static final int HeadlineSemibold = 0x0000172d;
        public static final int MaterialAlertDialog_Material3 = 0x0000172e;
        public static final int MaterialAlertDialog_Material3_Body_Text = 0x0000172f;
        public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 0x00001730;
        public static final int MaterialAlertDialog_Material3_Title_Icon = 0x00001731;
        public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 0x00001732;
        public static final int MaterialAlertDialog_Material3_Title_Panel = 0x00001733;
        public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 0x00001734;
        public static final int MaterialAlertDialog_Material3_Title_Text = 0x00001735;
        public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 0x00001736;
        public static final int MaterialAlertDialog_MaterialComponents = 0x00001737;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x00001738;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x00001739;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x0000173a;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x0000173b;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x0000173c;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x0000173d;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x0000173e;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x0000173f;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x00001740;
        public static final int MenuItemImageStyle = 0x00001741;
        public static final int MenuItemStyle = 0x00001742;
        public static final int MenuItemTextStyle = 0x00001743;
        public static final int MenuSubheaderTextStyle = 0x00001744;
        public static final int MessengerButton = 0x00001745;
        /**
         * MessengerButtonText is listed before the MessengerButton_ variants, because 'T' sorts
         * before '_'. Its value, 0x174c, is higher than every MessengerButton_ value (0x1746 to
         * 0x174b).
         */
        public static final int MessengerButtonText = 0x0000174c;
        public static final int MessengerButtonText_Blue = 0x0000174d;
        public static final int MessengerButtonText_Blue_Large = 0x0000174e;
        public static final int MessengerButtonText_Blue_Small = 0x0000174f;
        public static final int MessengerButtonText_White = 0x00001750;
        public static final int MessengerButtonText_White_Large = 0x00001751;
        public static final int MessengerButtonText_White_Small = 0x00001752;
        /**
         * These six continue straight on from MessengerButton (0x1745), so the whole
         * MessengerButton family spans 0x1745 to 0x1752 without a gap.
         */
        public static final int MessengerButton_Blue = 0x00001746;
        public static final int MessengerButton_Blue_Large = 0x00001747;
        public static final int MessengerButton_Blue_Small = 0x00001748;
        public static final int MessengerButton_White = 0x00001749;
        public static final int MessengerButton_White_Large = 0x0000174a;
        public static final int MessengerButton_White_Small = 0x0000174b;
        public static final int OverImageTabLayoutTextAppearance = 0x00001753;
        public static final int Platform_AppCompat = 0x00001754;
        public static final int Platform_AppCompat_Light = 0x00001755;
        public static final int Platform_MaterialComponents = 0x00001756;
        public static final int Platform_MaterialComponents_Dialog = 0x00001757;
        public static final int Platform_MaterialComponents_Light = 0x00001758;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x00001759;
        public static final int Platform_ThemeOverlay_AppCompat = 0x0000175a;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x0000175b;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x0000175c;
        public static final int Platform_V21_AppCompat = 0x0000175d;
        public static final int Platform_V21_AppCompat_Light = 0x0000175e;
        public static final int Platform_V25_AppCompat = 0x0000175f;
        public static final int Platform_V25_AppCompat_Light = 0x00001760;
        public static final int Platform_Widget_AppCompat_Spinner = 0x00001761;
        public static final int PreLollipopDatePickerTheme = 0x00001762;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x00001763;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x00001764;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x00001765;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x00001766;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x00001767;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x00001768;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x00001769;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x0000176a;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x0000176b;
        /**
         * SearchView_MagIcon is listed before Search_DropDown because 'V' sorts before '_'. It
         * holds 0x1771, after the five Search_DropDown values 0x176c to 0x1770.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x00001771;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x0000176c;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x0000176d;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x0000176e;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x0000176f;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x00001770;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x00001772;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x00001773;
        public static final int SecondaryButtonStyle = 0x00001774;
        public static final int SelfServiceBorderlessButtonStyle = 0x00001775;
        /**
         * The values jump from 0x1775 (SelfServiceBorderlessButtonStyle) to 0x1793 here. None of
         * the 29 values in between is held by a field of this class.
         */
        public static final int ShapeAppearanceOverlay = 0x00001793;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x00001794;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 0x00001795;
        public static final int ShapeAppearanceOverlay_Cut = 0x00001796;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x00001797;
        public static final int ShapeAppearanceOverlay_Material3_Button = 0x00001798;
        public static final int ShapeAppearanceOverlay_Material3_Chip = 0x00001799;
        public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 0x0000179a;
        public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 0x0000179b;
        public static final int ShapeAppearanceOverlay_Material3_TextField_Filled = 0x0000179c;
        public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 0x0000179d;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x0000179e;
        /**
         * This is the highest value in the class (0x179f). The lowest is Base_Theme_AppCompat at
         * 0x164f. All values between the two that do appear are distinct, so any pair of fields
         * can serve as separate case labels in one switch. Giving two fields the same value would
         * make such a switch fail to compile.
         */
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x0000179f;
    }
}
