package com.renlebex;

/** @noinspection ALL*/
public final class R2 {
  /**
   * Every field here is a public static final int with a constant initialiser, so each is a
   * compile-time constant. Java copies the value into every class that reads it, and a changed
   * number reaches only callers that are recompiled. Being constants, the fields can also serve as
   * annotation values and switch case labels. Each number appears only once in this class; a
   * duplicate would make two case labels in one switch a compile error.
   */
  public static final class style {
    /**
     * The ThemeOverlay fields come first in the listing but hold higher numbers (6409 to 6435)
     * than the Theme fields that follow (6237 to 6337). Listing order and numeric order are not
     * the same, so never work out a value from the field next to it.
     */
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=6409;

    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=6410;

    public static final int ThemeOverlay_MaterialComponents_Dialog=6411;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=6412;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=6413;

    public static final int ThemeOverlay_MaterialComponents_Light=6414;

    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=6415;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=6416;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=6417;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=6418;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=6419;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=6420;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=6421;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=6422;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=6423;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=6424;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=6425;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=6426;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=6427;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=6428;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=6429;

    public static final int ThemeOverlay_MaterialComponents_TimePicker=6430;

    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=6431;

    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText=6432;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary=6433;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=6434;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=6435;

    /**
     * 6237 is the lowest value in this class. The Theme group runs from here to 6337 with no gaps,
     * although not in listing order.
     */
    public static final int Theme_AppCompat=6237;

    public static final int Theme_AppCompat_CompactMenu=6238;

    public static final int Theme_AppCompat_DayNight=6239;

    public static final int Theme_AppCompat_DayNight_DarkActionBar=6240;

    public static final int Theme_AppCompat_DayNight_Dialog=6241;

    /**
     * DialogWhenLarge is 6244 yet is listed before Dialog_Alert (6242) and Dialog_MinWidth (6243).
     * The numbers 6241 to 6244 form an unbroken run, but not in listing order. The same split
     * recurs for the other DialogWhenLarge fields below.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=6244;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert=6242;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=6243;

    public static final int Theme_AppCompat_DayNight_NoActionBar=6245;

    public static final int Theme_AppCompat_Dialog=6246;

    /**
     * 6249 sits above Dialog_Alert (6247) and Dialog_MinWidth (6248), which follow it.
     * Theme_AppCompat_Dialog itself is 6246.
     */
    public static final int Theme_AppCompat_DialogWhenLarge=6249;

    public static final int Theme_AppCompat_Dialog_Alert=6247;

    public static final int Theme_AppCompat_Dialog_MinWidth=6248;

    public static final int Theme_AppCompat_Empty=6250;

    public static final int Theme_AppCompat_Light=6251;

    public static final int Theme_AppCompat_Light_DarkActionBar=6252;

    public static final int Theme_AppCompat_Light_Dialog=6253;

    public static final int Theme_AppCompat_Light_DialogWhenLarge=6256;

    public static final int Theme_AppCompat_Light_Dialog_Alert=6254;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth=6255;

    public static final int Theme_AppCompat_Light_NoActionBar=6257;

    public static final int Theme_AppCompat_NoActionBar=6258;

    public static final int Theme_Design=6259;

    public static final int Theme_Design_BottomSheetDialog=6260;

    public static final int Theme_Design_Light=6261;

    public static final int Theme_Design_Light_BottomSheetDialog=6262;

    public static final int Theme_Design_Light_NoActionBar=6263;

    public static final int Theme_Design_NoActionBar=6264;

    public static final int Theme_Material3_Dark=6265;

    public static final int Theme_Material3_Dark_BottomSheetDialog=6266;

    public static final int Theme_Material3_Dark_Dialog=6267;

    /**
     * 6270 is listed ahead of 6268 and 6269. This is the same DialogWhenLarge pattern as in the
     * AppCompat group.
     */
    public static final int Theme_Material3_Dark_DialogWhenLarge=6270;

    public static final int Theme_Material3_Dark_Dialog_Alert=6268;

    public static final int Theme_Material3_Dark_Dialog_MinWidth=6269;

    public static final int Theme_Material3_Dark_NoActionBar=6271;

    public static final int Theme_Material3_DayNight=6272;

    public static final int Theme_Material3_DayNight_BottomSheetDialog=6273;

    public static final int Theme_Material3_DayNight_Dialog=6274;

    public static final int Theme_Material3_DayNight_DialogWhenLarge=6277;

    public static final int Theme_Material3_DayNight_Dialog_Alert=6275;

    public static final int Theme_Material3_DayNight_Dialog_MinWidth=6276;

    public static final int Theme_Material3_DayNight_NoActionBar=6278;

    public static final int Theme_Material3_DynamicColors_Dark=6279;

    public static final int Theme_Material3_DynamicColors_DayNight=6280;

    public static final int Theme_Material3_DynamicColors_Light=6281;

    public static final int Theme_Material3_Light=6282;

    public static final int Theme_Material3_Light_BottomSheetDialog=6283;

    public static final int Theme_Material3_Light_Dialog=6284;

    public static final int Theme_Material3_Light_DialogWhenLarge=6287;

    public static final int Theme_Material3_Light_Dialog_Alert=6285;

    public static final int Theme_Material3_Light_Dialog_MinWidth=6286;

    public static final int Theme_Material3_Light_NoActionBar=6288;

    public static final int Theme_MaterialComponents=6289;

    public static final int Theme_MaterialComponents_BottomSheetDialog=6290;

    public static final int Theme_MaterialComponents_Bridge=6291;

    public static final int Theme_MaterialComponents_CompactMenu=6292;

    public static final int Theme_MaterialComponents_DayNight=6293;

    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=6294;

    public static final int Theme_MaterialComponents_DayNight_Bridge=6295;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=6296;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=6297;

    public static final int Theme_MaterialComponents_DayNight_Dialog=6298;

    /**
     * 6306 follows Dialog (6298) in the listing, but the seven Dialog_ fields after it take 6299
     * to 6305. NoActionBar then resumes at 6307.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=6306;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=6299;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=6300;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=6301;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=6302;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=6303;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=6304;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=6305;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar=6307;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=6308;

    public static final int Theme_MaterialComponents_Dialog=6309;

    /**
     * 6317 is listed before the six Dialog_ fields numbered 6310 to 6316. Keep that in mind when
     * reading this block by value.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge=6317;

    public static final int Theme_MaterialComponents_Dialog_Alert=6310;

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=6311;

    public static final int Theme_MaterialComponents_Dialog_Bridge=6312;

    public static final int Theme_MaterialComponents_Dialog_FixedSize=6313;

    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=6314;

    public static final int Theme_MaterialComponents_Dialog_MinWidth=6315;

    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=6316;

    public static final int Theme_MaterialComponents_Light=6318;

    /**
     * BarSize (6319) sits between Light (6318) and Light_BottomSheetDialog (6320). It is in
     * numeric order here even though its name breaks the Dialog and Bridge grouping.
     */
    public static final int Theme_MaterialComponents_Light_BarSize=6319;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=6320;

    public static final int Theme_MaterialComponents_Light_Bridge=6321;

    public static final int Theme_MaterialComponents_Light_DarkActionBar=6322;

    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=6323;

    public static final int Theme_MaterialComponents_Light_Dialog=6324;

    /**
     * 6332 comes after Light_Dialog (6324), while the Light_Dialog_ fields below it hold 6325 to
     * 6331. LargeTouch then continues at 6333.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=6332;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert=6325;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=6326;

    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=6327;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=6328;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=6329;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=6330;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=6331;

    /**
     * LargeTouch (6333) and the following NoActionBar fields (6334, 6335) are again in numeric
     * order after the DialogWhenLarge jump.
     */
    public static final int Theme_MaterialComponents_Light_LargeTouch=6333;

    public static final int Theme_MaterialComponents_Light_NoActionBar=6334;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=6335;

    public static final int Theme_MaterialComponents_NoActionBar=6336;

    /**
     * 6337 is the highest value of the Theme group. No field in this class uses 6338 to 6408, so
     * any check that treats the values as one dense range is wrong across this gap.
     */
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=6337;

    /**
     * Title is 6437, two above the last ThemeOverlay value (6435). 6436 is used by no field shown
     * in this class.
     */
    public static final int Title=6437;

    public static final int TitleSemibold=6438;

    public static final int ToolbarStyle=6439;

    /**
     * The four WalletFragment fields take 6440 to 6443 in a row, between ToolbarStyle (6439) and
     * WhiteButtonStyle (6444).
     */
    public static final int WalletFragmentDefaultButtonTextAppearance=6440;

    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=6441;

    public static final int WalletFragmentDefaultDetailsTextAppearance=6442;

    public static final int WalletFragmentDefaultStyle=6443;

    public static final int WhiteButtonStyle=6444;

    public static final int WhiteTextOverImage=6445;

    public static final int Widget_AppCompat_ActionBar=6446;

    public static final int Widget_AppCompat_ActionBar_Solid=6447;

    public static final int Widget_AppCompat_ActionBar_TabBar=6448;

    public static final int Widget_AppCompat_ActionBar_TabText=6449;

    public static final int Widget_AppCompat_ActionBar_TabView=6450;

    public static final int Widget_AppCompat_ActionButton=6451;

    public static final int Widget_AppCompat_ActionButton_CloseMode=6452;

    public static final int Widget_AppCompat_ActionButton_Overflow=6453;

    public static final int Widget_AppCompat_ActionMode=6454;

    public static final int Widget_AppCompat_ActivityChooserView=6455;

    public static final int Widget_AppCompat_AutoCompleteTextView=6456;

    public static final int Widget_AppCompat_Button=6457;

    public static final int Widget_AppCompat_Button_Borderless=6458;

    public static final int Widget_AppCompat_Button_Borderless_Colored=6459;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=6460;

    public static final int Widget_AppCompat_Button_Colored=6461;

    public static final int Widget_AppCompat_Button_Small=6462;

    /**
     * ButtonBar (6463) is listed and numbered directly after Button_Small (6462). From here on,
     * fields whose names share a prefix are not split by value the way the Dialog groups above
     * are.
     */
    public static final int Widget_AppCompat_ButtonBar=6463;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog=6464;

    public static final int Widget_AppCompat_CompoundButton_CheckBox=6465;

    public static final int Widget_AppCompat_CompoundButton_RadioButton=6466;

    public static final int Widget_AppCompat_CompoundButton_Switch=6467;

    public static final int Widget_AppCompat_DrawerArrowToggle=6468;

    public static final int Widget_AppCompat_DropDownItem_Spinner=6469;

    public static final int Widget_AppCompat_EditText=6470;

    public static final int Widget_AppCompat_ImageButton=6471;

    public static final int Widget_AppCompat_Light_ActionBar=6472;

    public static final int Widget_AppCompat_Light_ActionBar_Solid=6473;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=6474;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar=6475;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=6476;

    public static final int Widget_AppCompat_Light_ActionBar_TabText=6477;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=6478;

    public static final int Widget_AppCompat_Light_ActionBar_TabView=6479;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=6480;

    public static final int Widget_AppCompat_Light_ActionButton=6481;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=6482;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow=6483;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse=6484;

    public static final int Widget_AppCompat_Light_ActivityChooserView=6485;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView=6486;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=6487;

    public static final int Widget_AppCompat_Light_ListPopupWindow=6488;

    public static final int Widget_AppCompat_Light_ListView_DropDown=6489;

    public static final int Widget_AppCompat_Light_PopupMenu=6490;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=6491;

    public static final int Widget_AppCompat_Light_SearchView=6492;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=6493;

    public static final int Widget_AppCompat_ListMenuView=6494;

    public static final int Widget_AppCompat_ListPopupWindow=6495;

    public static final int Widget_AppCompat_ListView=6496;

    public static final int Widget_AppCompat_ListView_DropDown=6497;

    public static final int Widget_AppCompat_ListView_Menu=6498;

    public static final int Widget_AppCompat_PopupMenu=6499;

    public static final int Widget_AppCompat_PopupMenu_Overflow=6500;

    public static final int Widget_AppCompat_PopupWindow=6501;

    public static final int Widget_AppCompat_ProgressBar=6502;

    public static final int Widget_AppCompat_ProgressBar_Horizontal=6503;

    public static final int Widget_AppCompat_RatingBar=6504;

    public static final int Widget_AppCompat_RatingBar_Indicator=6505;

    public static final int Widget_AppCompat_RatingBar_Small=6506;

    public static final int Widget_AppCompat_SearchView=6507;

    public static final int Widget_AppCompat_SearchView_ActionBar=6508;

    public static final int Widget_AppCompat_SeekBar=6509;

    public static final int Widget_AppCompat_SeekBar_Discrete=6510;

    public static final int Widget_AppCompat_Spinner=6511;

    public static final int Widget_AppCompat_Spinner_DropDown=6512;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=6513;

    public static final int Widget_AppCompat_Spinner_Underlined=6514;

    public static final int Widget_AppCompat_TextView=6515;

    public static final int Widget_AppCompat_TextView_SpinnerItem=6516;

    public static final int Widget_AppCompat_Toolbar=6517;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation=6518;

    /**
     * Widget_Compat (6519 and 6520) sits between Widget_AppCompat (ending 6518) and Widget_Design
     * (starting 6521). All three groups form one unbroken run.
     */
    public static final int Widget_Compat_NotificationActionContainer=6519;

    public static final int Widget_Compat_NotificationActionText=6520;

    public static final int Widget_Design_AppBarLayout=6521;

    public static final int Widget_Design_BottomNavigationView=6522;

    public static final int Widget_Design_BottomSheet_Modal=6523;

    public static final int Widget_Design_CollapsingToolbar=6524;

    public static final int Widget_Design_FloatingActionButton=6525;

    public static final int Widget_Design_NavigationView=6526;

    public static final int Widget_Design_ScrimInsetsFrameLayout=6527;

    public static final int Widget_Design_Snackbar=6528;

    public static final int Widget_Design_TabLayout=6529;

    public static final int Widget_Design_TextInputEditText=6530;

    public static final int Widget_Design_TextInputLayout=6531;

    /**
     * Widget_Material3 starts at 6532, right after Widget_Design_TextInputLayout (6531). The
     * Light_ActionBar_Solid field at the end of this group still continues the same run.
     */
    public static final int Widget_Material3_ActionBar_Solid=6532;

    public static final int Widget_Material3_ActionMode=6533;

    public static final int Widget_Material3_AppBarLayout=6534;

    public static final int Widget_Material3_AutoCompleteTextView_FilledBox=6535;

    public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense=6536;

    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox=6537;

    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense=6538;

    public static final int Widget_Material3_Badge=6539;

    public static final int Widget_Material3_BottomAppBar=6540;

    public static final int Widget_Material3_BottomNavigationView=6541;

    public static final int Widget_Material3_BottomNavigationView_ActiveIndicator=6542;

    public static final int Widget_Material3_BottomSheet=6543;

    public static final int Widget_Material3_BottomSheet_Modal=6544;

    public static final int Widget_Material3_Button=6545;

    public static final int Widget_Material3_Button_ElevatedButton=6546;

    public static final int Widget_Material3_Button_ElevatedButton_Icon=6547;

    public static final int Widget_Material3_Button_Icon=6548;

    public static final int Widget_Material3_Button_IconButton=6549;

    public static final int Widget_Material3_Button_OutlinedButton=6550;

    public static final int Widget_Material3_Button_OutlinedButton_Icon=6551;

    public static final int Widget_Material3_Button_TextButton=6552;

    public static final int Widget_Material3_Button_TextButton_Dialog=6553;

    public static final int Widget_Material3_Button_TextButton_Dialog_Flush=6554;

    public static final int Widget_Material3_Button_TextButton_Dialog_Icon=6555;

    public static final int Widget_Material3_Button_TextButton_Icon=6556;

    public static final int Widget_Material3_Button_TextButton_Snackbar=6557;

    public static final int Widget_Material3_Button_TonalButton=6558;

    public static final int Widget_Material3_Button_TonalButton_Icon=6559;

    public static final int Widget_Material3_Button_UnelevatedButton=6560;

    public static final int Widget_Material3_CardView_Elevated=6561;

    public static final int Widget_Material3_CardView_Filled=6562;

    public static final int Widget_Material3_CardView_Outlined=6563;

    public static final int Widget_Material3_CheckedTextView=6564;

    public static final int Widget_Material3_Chip_Assist=6565;

    public static final int Widget_Material3_Chip_Assist_Elevated=6566;

    public static final int Widget_Material3_Chip_Filter=6567;

    public static final int Widget_Material3_Chip_Filter_Elevated=6568;

    public static final int Widget_Material3_Chip_Input=6569;

    public static final int Widget_Material3_Chip_Input_Elevated=6570;

    public static final int Widget_Material3_Chip_Input_Icon=6571;

    public static final int Widget_Material3_Chip_Input_Icon_Elevated=6572;

    public static final int Widget_Material3_Chip_Suggestion=6573;

    public static final int Widget_Material3_Chip_Suggestion_Elevated=6574;

    public static final int Widget_Material3_ChipGroup=6575;

    public static final int Widget_Material3_CircularProgressIndicator=6576;

    public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall=6577;

    public static final int Widget_Material3_CircularProgressIndicator_Medium=6578;

    public static final int Widget_Material3_CircularProgressIndicator_Small=6579;

    public static final int Widget_Material3_CollapsingToolbar=6580;

    public static final int Widget_Material3_CollapsingToolbar_Large=6581;

    public static final int Widget_Material3_CollapsingToolbar_Medium=6582;

    public static final int Widget_Material3_CompoundButton_CheckBox=6583;

    public static final int Widget_Material3_CompoundButton_RadioButton=6584;

    public static final int Widget_Material3_CompoundButton_Switch=6585;

    public static final int Widget_Material3_DrawerLayout=6586;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary=6587;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary=6588;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface=6589;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary=6590;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Primary=6591;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary=6592;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Surface=6593;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary=6594;

    public static final int Widget_Material3_FloatingActionButton_Large_Primary=6595;

    public static final int Widget_Material3_FloatingActionButton_Large_Secondary=6596;

    public static final int Widget_Material3_FloatingActionButton_Large_Surface=6597;

    public static final int Widget_Material3_FloatingActionButton_Large_Tertiary=6598;

    /**
     * The FloatingActionButton fields without a size (6599 to 6602) are listed and numbered after
     * the Large ones (6595 to 6598).
     */
    public static final int Widget_Material3_FloatingActionButton_Primary=6599;

    public static final int Widget_Material3_FloatingActionButton_Secondary=6600;

    public static final int Widget_Material3_FloatingActionButton_Surface=6601;

    public static final int Widget_Material3_FloatingActionButton_Tertiary=6602;

    /**
     * 6603 is the highest value in this class. From Title (6437) to here the numbers rise by one
     * per field in exactly the listing order.
     */
    public static final int Widget_Material3_Light_ActionBar_Solid=6603;
  }
}
