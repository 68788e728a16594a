/*
 * Turns a layout resource id and an inflated root view into the matching generated
 * ViewDataBinding, and answers the other lookups the data binding framework asks of a mapper: view
 * tag to layout id, BR id to variable name, and the list of further mappers to consult.
 * getDataBinder first turns the resource id into a dense internal constant from 1 to 90 through
 * layoutIds. It then picks one of two switch methods by dividing that constant into blocks of 50,
 * and the chosen switch checks the view's tag string before it constructs the binding. The three
 * lookup tables are static and are filled once by class initializers. The tag table and the BR
 * table live in nested classes, so Java initializes them only when getLayoutId or
 * convertBrIdToString first reads them. Each of the three classes holds its own static $ic, which
 * its initializer may set and which every method and constructor checks before running its own
 * body.
 */
package app.config2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.databinding.ActivityAuthOverseasBindingImpl;
import app.databinding.AddPublishBinding;
import app.databinding.AlbumBinding;
import app.databinding.AlbumItemBinding;
import app.databinding.AppInfoItemBinding;
import app.databinding.AudioItemBinding2;
import app.databinding.AudioRecordBinding;
import app.databinding.AudioRecordBinding2;
import app.databinding.AuthAddIdentityBinding;
import app.databinding.AuthAddIdentityBinding2;
import app.databinding.AuthAreaBindingImpl;
import app.databinding.AuthEntryCertBinding;
import app.databinding.AuthEntryCertBinding2;
import app.databinding.AuthExampleBinding;
import app.databinding.AuthExampleItemBinding2;
import app.databinding.AuthHomeBinding;
import app.databinding.AuthIdentityChangeBinding;
import app.databinding.AuthIdentityChangeBinding2;
import app.databinding.AuthIdentityChangeBindingImpl;
import app.databinding.AuthOverseasBinding2;
import app.databinding.AuthPromiseBinding2;
import app.databinding.AuthSearchBinding;
import app.databinding.AuthSearchBinding2;
import app.databinding.AvatarEditorBindingImpl;
import app.databinding.BannerBinding;
import app.databinding.BannerItemBindingImpl;
import app.databinding.CertificateUploadBinding;
import app.databinding.CertificateUploadBinding2;
import app.databinding.CommonPublishBinding;
import app.databinding.CommonPublishBinding2;
import app.databinding.CustomerServiceBinding;
import app.databinding.EditItemBinding;
import app.databinding.EditorBinding;
import app.databinding.HelpBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ImageBinding;
import app.databinding.ImgDetailBinding;
import app.databinding.ImgDetailBinding2;
import app.databinding.ImgTextBinding;
import app.databinding.ImgTextItemBinding;
import app.databinding.ImgTextItemBinding3;
import app.databinding.ImgTextItemBinding4;
import app.databinding.IndexPageBinding;
import app.databinding.IssueItemBinding;
import app.databinding.ItemLessonContentBindingImpl;
import app.databinding.LayoutFeedSecondVideoItemBinding2;
import app.databinding.LayoutLemmaItemBinding2;
import app.databinding.LayoutTashuoItemBinding;
import app.databinding.LemmaCardBinding;
import app.databinding.LemmaListBinding;
import app.databinding.LessonContentBindingImpl;
import app.databinding.LessonItemBinding;
import app.databinding.LessonTagBinding;
import app.databinding.ListPageBinding;
import app.databinding.LocalAudioBinding2;
import app.databinding.MainBinding;
import app.databinding.MineLessonItemBinding;
import app.databinding.NormalHomeBinding;
import app.databinding.PagerBinding;
import app.databinding.PdfListFragmentBinding;
import app.databinding.PdfListItemBinding2;
import app.databinding.PlayerLayoutBinding;
import app.databinding.PreviewBinding;
import app.databinding.ProfileAvatarBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.PublishFragmentBinding;
import app.databinding.SpecialHomeBinding;
import app.databinding.SpecialHomeBinding2;
import app.databinding.SpecialHomeCardBinding;
import app.databinding.SpecialItemBinding;
import app.databinding.SpecialItemBinding2;
import app.databinding.SpecialItemBinding3;
import app.databinding.SpecialItemBinding4;
import app.databinding.SpecialItemBinding6;
import app.databinding.SpecialItemBinding7;
import app.databinding.SpecialRecyclerBinding;
import app.databinding.SplashActivityBindingImpl;
import app.databinding.TitlePagerBinding;
import app.databinding.TimelineItemBinding;
import app.databinding.TodayHistoryBinding;
import app.databinding.TodayHistoryDetailBinding2;
import app.databinding.TodayHistoryHeaderBinding2;
import app.databinding.TodayHistoryHomeBinding;
import app.databinding.UserBinding;
import app.databinding.UserFeedChangeBinding;
import app.databinding.UserHomeBinding;
import app.databinding.UserTabsBinding;
import app.databinding.UserViewBinding;
import app.databinding.VbikeItemBinding;
import app.databinding.VideoDetailItemBinding;
import app.databinding.VideoListBinding2;
import app.databinding.FragmentUserMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to generated ViewDataBinding classes, and tags back to
 * layout ids. Binding class names do not follow layout names (layout_vbike_item builds
 * AvatarEditorBindingImpl, fragment_selsarix builds UserTabsBinding), so the switch cases are the
 * only record of which class serves which layout. Every public method first offers the call to the
 * interceptor in $ic; a non-null result from it replaces the whole method body.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Interceptor for the outer class, set only by the static initializer when the class-init hook
   * returns one. While it is null, every method runs its own body. Each method reads it afresh on
   * entry, so the value present at call time decides the path.
   */
  public static Interceptable $ic;
  /**
   * Per-instance FieldHolder, marked transient so that Java serialization skips it; no code shown
   * here reads or writes it.
   */
  public transient FieldHolder $fh;

  /**
   * The internal constants run from 1 to 90 without gaps, in the same order as the layoutIds
   * entries and the switch cases. getDataBinder relies on that order: a value v goes to group
   * (v-1)/50, so 1 to 50 reach createBindingFirstGroup and 51 to 90 reach
   * createBindingSecondGroup. Zero is never used, because SparseIntArray.get returns 0 for a key
   * it does not hold, and getDataBinder reads 0 as a layout this mapper does not serve.
   */
  public static final int LAYOUT_ACTIVITY_MAIN = 1;

  public static final int LAYOUT_ACTIVITY_SPLASH = 2;

  public static final int LAYOUT_FRAGMENTAUDIORECORDER = 3;

  public static final int LAYOUT_FRAGMENTAUTHADDIDENTITY = 4;

  public static final int LAYOUT_FRAGMENTAUTHAREA = 5;

  public static final int LAYOUT_FRAGMENTAUTHENTRYCERT = 6;

  public static final int LAYOUT_FRAGMENTAUTHEXAMPLE = 7;

  public static final int LAYOUT_FRAGMENTAUTHHOME = 8;

  public static final int LAYOUT_FRAGMENTAUTHIDENTITYCHANGE = 9;

  public static final int LAYOUT_FRAGMENTAUTHOVERSEAS = 10;

  public static final int LAYOUT_FRAGMENTAUTHPROMISE = 11;

  public static final int LAYOUT_FRAGMENTAUTHSEARCH = 12;

  public static final int LAYOUT_FRAGMENTAVATAREDITOR = 13;

  /**
   * The constant name does not match its layout: layoutIds fills value 14 from
   * R.layout.fragment_selsarix, and the matching case checks the fragment_selsarix tag.
   */
  public static final int LAYOUT_FRAGMENTCITIAO = 14;

  public static final int LAYOUT_FRAGMENTCOMMONPUBLISH = 15;

  public static final int LAYOUT_FRAGMENTDETAILIMG = 16;

  public static final int LAYOUT_FRAGMENTDETAILVIDEO = 17;

  public static final int LAYOUT_FRAGMENTEDITOR = 18;

  public static final int LAYOUT_FRAGMENTEUREKADETAILIMG = 19;

  public static final int LAYOUT_FRAGMENTHOME = 20;

  public static final int LAYOUT_FRAGMENTINDEX = 21;

  public static final int LAYOUT_FRAGMENTLESSONTAG = 22;

  public static final int LAYOUT_FRAGMENTLOCALAUDIOLAYOUT = 23;

  public static final int LAYOUT_FRAGMENTNORMALHOME = 24;

  public static final int LAYOUT_FRAGMENTPDFLIST = 25;

  public static final int LAYOUT_FRAGMENTPROFILE = 26;

  public static final int LAYOUT_FRAGMENTPUBLICALBUMPREVIEW = 27;

  public static final int LAYOUT_FRAGMENTPUBLISHALBUM = 28;

  public static final int LAYOUT_FRAGMENTSPECIALHOME = 29;

  public static final int LAYOUT_FRAGMENTTODAYHISTORY = 30;

  public static final int LAYOUT_FRAGMENTTODAYHISTORYDETAIL = 31;

  public static final int LAYOUT_FRAGMENTUSER = 32;

  public static final int LAYOUT_FRAGMENTUSERCLASSROOM = 33;

  public static final int LAYOUT_FRAGMENTUSERCUSTOMERSERVICE = 34;

  public static final int LAYOUT_FRAGMENTUSERIMGTEXT = 35;

  public static final int LAYOUT_FRAGMENTVIDEOLIST = 36;

  /**
   * The spelling matches the resource name layout_add_publish_winidow and its tag string. The
   * constant, the R.layout field and the tag literal have to stay identical, or the lookups stop
   * lining up.
   */
  public static final int LAYOUT_LAYOUTADDPUBLISHWINIDOW = 37;

  public static final int LAYOUT_LAYOUTALBUMITEMPHOTO = 38;

  public static final int LAYOUT_LAYOUTALBUMPREVIEWITEMPHOTO = 39;

  public static final int LAYOUT_LAYOUTAUDIOITEM = 40;

  public static final int LAYOUT_LAYOUTAUTHADDIDENTITYHEADER = 41;

  public static final int LAYOUT_LAYOUTAUTHCERTIFICATEVIEW = 42;

  public static final int LAYOUT_LAYOUTAUTHENTRYCERTHEADER = 43;

  public static final int LAYOUT_LAYOUTAUTHIDENTITYCHANGEFOOTER = 44;

  public static final int LAYOUT_LAYOUTAUTHIDENTITYCHANGEHEADER = 45;

  public static final int LAYOUT_LAYOUTAUTHOVERSEASHEADER = 46;

  public static final int LAYOUT_LAYOUTBANNERITEM = 47;

  public static final int LAYOUT_LAYOUTBANNERVIEW = 48;

  /**
   * Like value 14, this constant is filled from a selsarix resource, here
   * R.layout.layout_selsarix_help_popup_window, not from a layout whose name matches the constant.
   */
  public static final int LAYOUT_LAYOUTCITIAOHELPPOPUPWINDOW = 49;

  /**
   * Value 50 is the last constant of the first group: (50-1)/50 = 0, so it is the final case in
   * createBindingFirstGroup.
   */
  public static final int LAYOUT_LAYOUTCOMMONPUBLISHFOOTER = 50;

  /**
   * Value 51 is the first constant of the second group: (51-1)/50 = 1, so it opens
   * createBindingSecondGroup rather than closing the first.
   */
  public static final int LAYOUT_LAYOUTCOMMONPUBLISHHEADER = 51;

  public static final int LAYOUT_LAYOUTEDITITEM = 52;

  public static final int LAYOUT_LAYOUTEDITITEMLESSON = 53;

  public static final int LAYOUT_LAYOUTFEEDSECONDVIDEOITEM = 54;

  public static final int LAYOUT_LAYOUTITEMAUTHEXAMPLE = 55;

  public static final int LAYOUT_LAYOUTITEMAUTHSEARCHENTRY = 56;

  public static final int LAYOUT_LAYOUTITEMIMAGEPICK = 57;

  public static final int LAYOUT_LAYOUTITEMPDFLIST = 58;

  public static final int LAYOUT_LAYOUTITEMTAG = 59;

  public static final int LAYOUT_LAYOUTITEMTAGTITLE = 60;

  public static final int LAYOUT_LAYOUTLEMMAITEM = 61;

  public static final int LAYOUT_LAYOUTLEMMAPAGERITEM = 62;

  public static final int LAYOUT_LAYOUTLEMMASEARCH = 63;

  public static final int LAYOUT_LAYOUTMINEITEMARTICLE = 64;

  public static final int LAYOUT_LAYOUTMINEITEMAUDIO = 65;

  public static final int LAYOUT_LAYOUTMINEITEMGRAPHIC = 66;

  public static final int LAYOUT_LAYOUTMINEITEMHTML = 67;

  public static final int LAYOUT_LAYOUTMINEITEMPDF = 68;

  public static final int LAYOUT_LAYOUTSEARCHVIEW = 69;

  public static final int LAYOUT_LAYOUTSECONDVIDEO = 70;

  public static final int LAYOUT_LAYOUTSECONDVIDEOITEM = 71;

  public static final int LAYOUT_LAYOUTSPECIALCARD = 72;

  public static final int LAYOUT_LAYOUTSPECIALCLASSROOM = 73;

  public static final int LAYOUT_LAYOUTSPECIALITEMARTICLE = 74;

  public static final int LAYOUT_LAYOUTSPECIALITEMAUDIO = 75;

  public static final int LAYOUT_LAYOUTSPECIALITEMGRAPHIC = 76;

  public static final int LAYOUT_LAYOUTSPECIALITEMHTML = 77;

  public static final int LAYOUT_LAYOUTSPECIALITEMPDF = 78;

  public static final int LAYOUT_LAYOUTSPECIALITEMVIDEO = 79;

  public static final int LAYOUT_LAYOUTSWANAPP = 80;

  public static final int LAYOUT_LAYOUTSWANITEM = 81;

  public static final int LAYOUT_LAYOUTSWANPAGERITEM = 82;

  public static final int LAYOUT_LAYOUTTASHUOITEM = 83;

  public static final int LAYOUT_LAYOUTTODAYHISTORY = 84;

  public static final int LAYOUT_LAYOUTTODAYHISTORYHEADER = 85;

  public static final int LAYOUT_LAYOUTTODAYHISTORYITEM = 86;

  public static final int LAYOUT_LAYOUTUSERFEEDCHANGE = 87;

  public static final int LAYOUT_LAYOUTUSERINFO = 88;

  public static final int LAYOUT_LAYOUTUSERLISTITEM = 89;

  /**
   * Value 90 is the highest: (90-1)/50 = 1. New constants up to 100 would still land in the second
   * group. A value of 101 would compute group 2, which getDataBinder has no case for, so that
   * layout would get null back.
   */
  public static final int LAYOUT_LAYOUTVBIKEITEM = 90;

  /**
   * Keys are build-assigned R.layout ids and values are the internal constants above. The keys are
   * large and scattered, which is why a sparse map is used instead of an indexed array. The field
   * is final, yet it is null when the patched initializer takes over from the fill below.
   */
  public static final SparseIntArray layoutIds;

  static {
    // The class-init hook is process-wide. When it is null, the labeled block falls straight
    // through to the normal fill of layoutIds.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    clinit: {
      if (interceptable != null) {
        // Asks the hook whether this class's own initializer should be replaced. The same id and
        // string pair is passed again to invokePostClinit below.
        InterceptResult result = interceptable.invokeClinit(836971235, "Lg/c/d/c;");
        if (result != null) {
          // The interceptor is stored even when the flag check below lets the normal fill go
          // ahead. In that case the tables are built as usual while individual methods can still
          // be answered by $ic.
          Interceptable interceptor = result.interceptor;
          if (interceptor != null) {
            $ic = interceptor;
          }
          // The patched class initializer runs instead of this one.
          if ((result.flags & 1) != 0) {
            // A static final field must be assigned exactly once on every path out of the
            // initializer, so this branch assigns null. Both getDataBinder overloads read
            // layoutIds only after $ic has declined the call.
            layoutIds = null;
            // Tells the hook that this class's initialization has finished. The break that follows
            // skips the normal fill, so layoutIds stays null on this path.
            interceptable.invokePostClinit(836971235, "Lg/c/d/c;");
            break clinit;
          }
        }
      }
      // The normal path. A capacity of 90 gives one slot per constant, so the array does not grow
      // during the puts below.
      layoutIds = new SparseIntArray(90);
      // Each layout resource appears exactly once as a key. A second put with the same resource id
      // would silently replace the earlier constant.
      layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
      layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITY_SPLASH);
      layoutIds.put(R.layout.fragment_audio_recorder, LAYOUT_FRAGMENTAUDIORECORDER);
      layoutIds.put(R.layout.fragment_auth_add_identity, LAYOUT_FRAGMENTAUTHADDIDENTITY);
      layoutIds.put(R.layout.fragment_auth_area, LAYOUT_FRAGMENTAUTHAREA);
      layoutIds.put(R.layout.fragment_auth_entry_cert, LAYOUT_FRAGMENTAUTHENTRYCERT);
      layoutIds.put(R.layout.fragment_auth_example, LAYOUT_FRAGMENTAUTHEXAMPLE);
      layoutIds.put(R.layout.fragment_auth_home, LAYOUT_FRAGMENTAUTHHOME);
      layoutIds.put(R.layout.fragment_auth_identity_change, LAYOUT_FRAGMENTAUTHIDENTITYCHANGE);
      layoutIds.put(R.layout.fragment_auth_overseas, LAYOUT_FRAGMENTAUTHOVERSEAS);
      layoutIds.put(R.layout.fragment_auth_promise, LAYOUT_FRAGMENTAUTHPROMISE);
      layoutIds.put(R.layout.fragment_auth_search, LAYOUT_FRAGMENTAUTHSEARCH);
      layoutIds.put(R.layout.fragment_avatar_editor, LAYOUT_FRAGMENTAVATAREDITOR);
      // fragment_selsarix maps to constant 14, which is named after a different word. The switch
      // case for 14 checks the fragment_selsarix tag.
      layoutIds.put(R.layout.fragment_selsarix, LAYOUT_FRAGMENTCITIAO);
      layoutIds.put(R.layout.fragment_common_publish, LAYOUT_FRAGMENTCOMMONPUBLISH);
      layoutIds.put(R.layout.fragment_detail_img, LAYOUT_FRAGMENTDETAILIMG);
      layoutIds.put(R.layout.fragment_detail_video, LAYOUT_FRAGMENTDETAILVIDEO);
      layoutIds.put(R.layout.fragment_editor, LAYOUT_FRAGMENTEDITOR);
      layoutIds.put(R.layout.fragment_eureka_detail_img, LAYOUT_FRAGMENTEUREKADETAILIMG);
      layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
      layoutIds.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
      layoutIds.put(R.layout.fragment_lesson_tag, LAYOUT_FRAGMENTLESSONTAG);
      layoutIds.put(R.layout.fragment_local_audio_layout, LAYOUT_FRAGMENTLOCALAUDIOLAYOUT);
      layoutIds.put(R.layout.fragment_normal_home, LAYOUT_FRAGMENTNORMALHOME);
      layoutIds.put(R.layout.fragment_pdf_list, LAYOUT_FRAGMENTPDFLIST);
      layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
      layoutIds.put(R.layout.fragment_public_album_preview, LAYOUT_FRAGMENTPUBLICALBUMPREVIEW);
      layoutIds.put(R.layout.fragment_publish_album, LAYOUT_FRAGMENTPUBLISHALBUM);
      layoutIds.put(R.layout.fragment_special_home, LAYOUT_FRAGMENTSPECIALHOME);
      layoutIds.put(R.layout.fragment_today_history, LAYOUT_FRAGMENTTODAYHISTORY);
      layoutIds.put(R.layout.fragment_today_history_detail, LAYOUT_FRAGMENTTODAYHISTORYDETAIL);
      layoutIds.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
      layoutIds.put(R.layout.fragment_user_classroom, LAYOUT_FRAGMENTUSERCLASSROOM);
      layoutIds.put(R.layout.fragment_user_customer_service, LAYOUT_FRAGMENTUSERCUSTOMERSERVICE);
      layoutIds.put(R.layout.fragment_user_img_text, LAYOUT_FRAGMENTUSERIMGTEXT);
      layoutIds.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
      layoutIds.put(R.layout.layout_add_publish_winidow, LAYOUT_LAYOUTADDPUBLISHWINIDOW);
      layoutIds.put(R.layout.layout_album_item_photo, LAYOUT_LAYOUTALBUMITEMPHOTO);
      layoutIds.put(R.layout.layout_album_preview_item_photo, LAYOUT_LAYOUTALBUMPREVIEWITEMPHOTO);
      layoutIds.put(R.layout.layout_audio_item, LAYOUT_LAYOUTAUDIOITEM);
      layoutIds.put(R.layout.layout_auth_add_identity_header, LAYOUT_LAYOUTAUTHADDIDENTITYHEADER);
      layoutIds.put(R.layout.layout_auth_certificate_view, LAYOUT_LAYOUTAUTHCERTIFICATEVIEW);
      layoutIds.put(R.layout.layout_auth_entry_cert_header, LAYOUT_LAYOUTAUTHENTRYCERTHEADER);
      layoutIds.put(R.layout.layout_auth_identity_change_footer, LAYOUT_LAYOUTAUTHIDENTITYCHANGEFOOTER);
      layoutIds.put(R.layout.layout_auth_identity_change_header, LAYOUT_LAYOUTAUTHIDENTITYCHANGEHEADER);
      layoutIds.put(R.layout.layout_auth_overseas_header, LAYOUT_LAYOUTAUTHOVERSEASHEADER);
      layoutIds.put(R.layout.layout_banner_item, LAYOUT_LAYOUTBANNERITEM);
      layoutIds.put(R.layout.layout_banner_view, LAYOUT_LAYOUTBANNERVIEW);
      // layout_selsarix_help_popup_window maps to 49, the second-to-last constant of the first
      // group.
      layoutIds.put(R.layout.layout_selsarix_help_popup_window, LAYOUT_LAYOUTCITIAOHELPPOPUPWINDOW);
      layoutIds.put(R.layout.layout_common_publish_footer, LAYOUT_LAYOUTCOMMONPUBLISHFOOTER);
      // This put is where the second group starts: layout_common_publish_header gets 51.
      layoutIds.put(R.layout.layout_common_publish_header, LAYOUT_LAYOUTCOMMONPUBLISHHEADER);
      layoutIds.put(R.layout.layout_edit_item, LAYOUT_LAYOUTEDITITEM);
      layoutIds.put(R.layout.layout_edit_item_lesson, LAYOUT_LAYOUTEDITITEMLESSON);
      layoutIds.put(R.layout.layout_feed_second_video_item, LAYOUT_LAYOUTFEEDSECONDVIDEOITEM);
      layoutIds.put(R.layout.layout_item_auth_example, LAYOUT_LAYOUTITEMAUTHEXAMPLE);
      layoutIds.put(R.layout.layout_item_auth_search_entry, LAYOUT_LAYOUTITEMAUTHSEARCHENTRY);
      layoutIds.put(R.layout.layout_item_image_pick, LAYOUT_LAYOUTITEMIMAGEPICK);
      layoutIds.put(R.layout.layout_item_pdf_list, LAYOUT_LAYOUTITEMPDFLIST);
      layoutIds.put(R.layout.layout_item_tag, LAYOUT_LAYOUTITEMTAG);
      layoutIds.put(R.layout.layout_item_tag_title, LAYOUT_LAYOUTITEMTAGTITLE);
      layoutIds.put(R.layout.layout_lemma_item, LAYOUT_LAYOUTLEMMAITEM);
      layoutIds.put(R.layout.layout_lemma_pager_item, LAYOUT_LAYOUTLEMMAPAGERITEM);
      layoutIds.put(R.layout.layout_lemma_search, LAYOUT_LAYOUTLEMMASEARCH);
      layoutIds.put(R.layout.layout_mine_item_article, LAYOUT_LAYOUTMINEITEMARTICLE);
      layoutIds.put(R.layout.layout_mine_item_audio, LAYOUT_LAYOUTMINEITEMAUDIO);
      layoutIds.put(R.layout.layout_mine_item_graphic, LAYOUT_LAYOUTMINEITEMGRAPHIC);
      layoutIds.put(R.layout.layout_mine_item_html, LAYOUT_LAYOUTMINEITEMHTML);
      layoutIds.put(R.layout.layout_mine_item_pdf, LAYOUT_LAYOUTMINEITEMPDF);
      layoutIds.put(R.layout.layout_search_view, LAYOUT_LAYOUTSEARCHVIEW);
      layoutIds.put(R.layout.layout_second_video, LAYOUT_LAYOUTSECONDVIDEO);
      layoutIds.put(R.layout.layout_second_video_item, LAYOUT_LAYOUTSECONDVIDEOITEM);
      layoutIds.put(R.layout.layout_special_card, LAYOUT_LAYOUTSPECIALCARD);
      layoutIds.put(R.layout.layout_special_classroom, LAYOUT_LAYOUTSPECIALCLASSROOM);
      layoutIds.put(R.layout.layout_special_item_article, LAYOUT_LAYOUTSPECIALITEMARTICLE);
      layoutIds.put(R.layout.layout_special_item_audio, LAYOUT_LAYOUTSPECIALITEMAUDIO);
      layoutIds.put(R.layout.layout_special_item_graphic, LAYOUT_LAYOUTSPECIALITEMGRAPHIC);
      layoutIds.put(R.layout.layout_special_item_html, LAYOUT_LAYOUTSPECIALITEMHTML);
      layoutIds.put(R.layout.layout_special_item_pdf, LAYOUT_LAYOUTSPECIALITEMPDF);
      layoutIds.put(R.layout.layout_special_item_video, LAYOUT_LAYOUTSPECIALITEMVIDEO);
      layoutIds.put(R.layout.layout_swan_app, LAYOUT_LAYOUTSWANAPP);
      layoutIds.put(R.layout.layout_swan_item, LAYOUT_LAYOUTSWANITEM);
      layoutIds.put(R.layout.layout_swan_pager_item, LAYOUT_LAYOUTSWANPAGERITEM);
      layoutIds.put(R.layout.layout_tashuo_item, LAYOUT_LAYOUTTASHUOITEM);
      layoutIds.put(R.layout.layout_today_history, LAYOUT_LAYOUTTODAYHISTORY);
      layoutIds.put(R.layout.layout_today_history_header, LAYOUT_LAYOUTTODAYHISTORYHEADER);
      layoutIds.put(R.layout.layout_today_history_item, LAYOUT_LAYOUTTODAYHISTORYITEM);
      layoutIds.put(R.layout.layout_user_feed_change, LAYOUT_LAYOUTUSERFEEDCHANGE);
      layoutIds.put(R.layout.layout_user_info, LAYOUT_LAYOUTUSERINFO);
      layoutIds.put(R.layout.layout_user_list_item, LAYOUT_LAYOUTUSERLISTITEM);
      // This is the last of the 90 puts. The entries here, the 90 tag entries in LayoutTagLookup
      // and the 90 switch cases have to change together when a layout is added or removed.
      // Otherwise a layout resolves in one lookup and not in another.
      layoutIds.put(R.layout.layout_vbike_item, LAYOUT_LAYOUTVBIKEITEM);
    }
  }

  /**
   * super() runs before the interceptor check, as Java requires, so the DataBinderMapper part is
   * always built. A patched body can only add to the object, never stop that part from being
   * built.
   */
  public AppDataBinderMapper() {
    super();
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A new InitContext per construction carries the flag that invokeUnInit sets. When bit 1 is
      // clear, the constructor has nothing more to do.
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        // thisArg must be set before invokeInitBody, so that the patched body works on the object
        // being constructed. The return then skips the rest of the constructor.
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
  }

  /**
   * Names of the data binding variables by BR id.
   */
  public static class BrNameLookup {
    /**
     * Keys are BR ids 0, 1 and 2, each mapped to a variable name. SparseArray.get returns null for
     * any other id, so convertBrIdToString(3) or convertBrIdToString(-1) gives null unless $ic
     * answers first.
     */
    public static final SparseArray<String> brNames;
    /**
     * This nested class has its own $ic, separate from the outer class. Its initializer receives
     * its own interceptor from the class-init hook, independent of the outer class.
     */
    public static Interceptable $ic;
    /**
     * A transient per-instance holder, like the one in the outer class; nothing shown here uses
     * it.
     */
    public transient FieldHolder $fh;

    static {
      // Follows the same hook protocol as the outer initializer, but with this nested class's own
      // id and string.
      ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
      clinit: {
        if (interceptable != null) {
          InterceptResult result = interceptable.invokeClinit(1170453446, "Lg/c/d/c$a;");
          if (result != null) {
            Interceptable interceptor = result.interceptor;
            if (interceptor != null) {
              // The interceptor is stored before the flag test, so brNames can be filled normally
              // while instances of this class are still intercepted.
              $ic = interceptor;
            }
            if ((result.flags & 1) != 0) {
              // The final field still needs a value on this path, so it is set to null and the
              // fill below is skipped.
              brNames = null;
              // Reports completion to the hook before leaving the labeled block.
              interceptable.invokePostClinit(1170453446, "Lg/c/d/c$a;");
              break clinit;
            }
          }
        }
        // A capacity of 3 matches the three puts that follow.
        brNames = new SparseArray<String>(3);
        // Id 0 is listed under the name _all beside the two named variables, so
        // convertBrIdToString(0) returns a string instead of null.
        brNames.put(0, "_all");
        brNames.put(1, "toolbarViewModel");
        // convertBrIdToString(2) returns this entry, "viewModel". The same name is never reachable
        // under id 1, which holds "toolbarViewModel".
        brNames.put(2, "viewModel");
      }
    }

    /**
     * There is no explicit super() call, so Object's constructor runs first. A patched body, when
     * bit 1 of the flag is set, then runs on this instance.
     */
    public BrNameLookup() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65537, context);
        int flag = context.flag;
        if ((flag & 1) != 0) {
          context.thisArg = this;
          interceptable.invokeInitBody(65537, context);
          return;
        }
      }
    }
  }

  /**
   * Layout resource ids by view tag.
   */
  public static class LayoutTagLookup {
    /**
     * Keys are tag strings of the form layout/<name>_0. Values are R.layout resource ids, not the
     * internal constants. The value getLayoutId returns is therefore a resource id, the kind
     * getDataBinder expects as its layoutId argument.
     */
    public static final HashMap<String, Integer> layoutIdsByTag;
    /**
     * The class's own interceptor, set only during its static initialization, just as in
     * BrNameLookup.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
      // Uses the same hook protocol again, with this class's id and string.
      ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
      clinit: {
        if (interceptable != null) {
          InterceptResult result = interceptable.invokeClinit(1170453477, "Lg/c/d/c$b;");
          if (result != null) {
            Interceptable interceptor = result.interceptor;
            if (interceptor != null) {
              // The interceptor is kept even when the normal fill below goes ahead.
              $ic = interceptor;
            }
            if ((result.flags & 1) != 0) {
              // Nulls the final map on the patched path. getLayoutId reads it only after its own
              // $ic check has declined the call.
              layoutIdsByTag = null;
              interceptable.invokePostClinit(1170453477, "Lg/c/d/c$b;");
              break clinit;
            }
          }
        }
        // HashMap(90) rounds its table up to 128 buckets, with a resize threshold of 128 × 0.75 =
        // 96. All 90 entries therefore fit without a rehash during this fill.
        layoutIdsByTag = new HashMap<String, Integer>(90);
        // Each key must be the same string as the literal in the matching switch case. If the two
        // drift apart, getLayoutId recognizes a view whose binding then fails the tag check with
        // IllegalArgumentException.
        layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
        layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
        layoutIdsByTag.put("layout/fragment_audio_recorder_0", R.layout.fragment_audio_recorder);
        layoutIdsByTag.put("layout/fragment_auth_add_identity_0", R.layout.fragment_auth_add_identity);
        layoutIdsByTag.put("layout/fragment_auth_area_0", R.layout.fragment_auth_area);
        layoutIdsByTag.put("layout/fragment_auth_entry_cert_0", R.layout.fragment_auth_entry_cert);
        layoutIdsByTag.put("layout/fragment_auth_example_0", R.layout.fragment_auth_example);
        layoutIdsByTag.put("layout/fragment_auth_home_0", R.layout.fragment_auth_home);
        layoutIdsByTag.put("layout/fragment_auth_identity_change_0", R.layout.fragment_auth_identity_change);
        layoutIdsByTag.put("layout/fragment_auth_overseas_0", R.layout.fragment_auth_overseas);
        layoutIdsByTag.put("layout/fragment_auth_promise_0", R.layout.fragment_auth_promise);
        layoutIdsByTag.put("layout/fragment_auth_search_0", R.layout.fragment_auth_search);
        layoutIdsByTag.put("layout/fragment_avatar_editor_0", R.layout.fragment_avatar_editor);
        // The fragment_selsarix tag maps to its resource id. Through layoutIds that id becomes
        // constant 14, which builds UserTabsBinding.
        layoutIdsByTag.put("layout/fragment_selsarix_0", R.layout.fragment_selsarix);
        layoutIdsByTag.put("layout/fragment_common_publish_0", R.layout.fragment_common_publish);
        layoutIdsByTag.put("layout/fragment_detail_img_0", R.layout.fragment_detail_img);
        layoutIdsByTag.put("layout/fragment_detail_video_0", R.layout.fragment_detail_video);
        layoutIdsByTag.put("layout/fragment_editor_0", R.layout.fragment_editor);
        layoutIdsByTag.put("layout/fragment_eureka_detail_img_0", R.layout.fragment_eureka_detail_img);
        layoutIdsByTag.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIdsByTag.put("layout/fragment_index_0", R.layout.fragment_index);
        layoutIdsByTag.put("layout/fragment_lesson_tag_0", R.layout.fragment_lesson_tag);
        layoutIdsByTag.put("layout/fragment_local_audio_layout_0", R.layout.fragment_local_audio_layout);
        layoutIdsByTag.put("layout/fragment_normal_home_0", R.layout.fragment_normal_home);
        layoutIdsByTag.put("layout/fragment_pdf_list_0", R.layout.fragment_pdf_list);
        layoutIdsByTag.put("layout/fragment_profile_0", R.layout.fragment_profile);
        layoutIdsByTag.put("layout/fragment_public_album_preview_0", R.layout.fragment_public_album_preview);
        layoutIdsByTag.put("layout/fragment_publish_album_0", R.layout.fragment_publish_album);
        layoutIdsByTag.put("layout/fragment_special_home_0", R.layout.fragment_special_home);
        layoutIdsByTag.put("layout/fragment_today_history_0", R.layout.fragment_today_history);
        layoutIdsByTag.put("layout/fragment_today_history_detail_0", R.layout.fragment_today_history_detail);
        layoutIdsByTag.put("layout/fragment_user_0", R.layout.fragment_user);
        layoutIdsByTag.put("layout/fragment_user_classroom_0", R.layout.fragment_user_classroom);
        layoutIdsByTag.put("layout/fragment_user_customer_service_0", R.layout.fragment_user_customer_service);
        layoutIdsByTag.put("layout/fragment_user_img_text_0", R.layout.fragment_user_img_text);
        layoutIdsByTag.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
        // The key keeps the winidow spelling of the resource, which the tag literal in the case
        // for constant 37 must also use.
        layoutIdsByTag.put("layout/layout_add_publish_winidow_0", R.layout.layout_add_publish_winidow);
        layoutIdsByTag.put("layout/layout_album_item_photo_0", R.layout.layout_album_item_photo);
        layoutIdsByTag.put("layout/layout_album_preview_item_photo_0", R.layout.layout_album_preview_item_photo);
        layoutIdsByTag.put("layout/layout_audio_item_0", R.layout.layout_audio_item);
        layoutIdsByTag.put("layout/layout_auth_add_identity_header_0", R.layout.layout_auth_add_identity_header);
        layoutIdsByTag.put("layout/layout_auth_certificate_view_0", R.layout.layout_auth_certificate_view);
        layoutIdsByTag.put("layout/layout_auth_entry_cert_header_0", R.layout.layout_auth_entry_cert_header);
        layoutIdsByTag.put("layout/layout_auth_identity_change_footer_0", R.layout.layout_auth_identity_change_footer);
        layoutIdsByTag.put("layout/layout_auth_identity_change_header_0", R.layout.layout_auth_identity_change_header);
        layoutIdsByTag.put("layout/layout_auth_overseas_header_0", R.layout.layout_auth_overseas_header);
        layoutIdsByTag.put("layout/layout_banner_item_0", R.layout.layout_banner_item);
        layoutIdsByTag.put("layout/layout_banner_view_0", R.layout.layout_banner_view);
        // The selsarix popup tag maps to its resource id, which layoutIds turns into 49 and the
        // first group turns into HelpBinding.
        layoutIdsByTag.put("layout/layout_selsarix_help_popup_window_0", R.layout.layout_selsarix_help_popup_window);
        layoutIdsByTag.put("layout/layout_common_publish_footer_0", R.layout.layout_common_publish_footer);
        layoutIdsByTag.put("layout/layout_common_publish_header_0", R.layout.layout_common_publish_header);
        layoutIdsByTag.put("layout/layout_edit_item_0", R.layout.layout_edit_item);
        layoutIdsByTag.put("layout/layout_edit_item_lesson_0", R.layout.layout_edit_item_lesson);
        layoutIdsByTag.put("layout/layout_feed_second_video_item_0", R.layout.layout_feed_second_video_item);
        layoutIdsByTag.put("layout/layout_item_auth_example_0", R.layout.layout_item_auth_example);
        layoutIdsByTag.put("layout/layout_item_auth_search_entry_0", R.layout.layout_item_auth_search_entry);
        layoutIdsByTag.put("layout/layout_item_image_pick_0", R.layout.layout_item_image_pick);
        layoutIdsByTag.put("layout/layout_item_pdf_list_0", R.layout.layout_item_pdf_list);
        layoutIdsByTag.put("layout/layout_item_tag_0", R.layout.layout_item_tag);
        layoutIdsByTag.put("layout/layout_item_tag_title_0", R.layout.layout_item_tag_title);
        layoutIdsByTag.put("layout/layout_lemma_item_0", R.layout.layout_lemma_item);
        layoutIdsByTag.put("layout/layout_lemma_pager_item_0", R.layout.layout_lemma_pager_item);
        layoutIdsByTag.put("layout/layout_lemma_search_0", R.layout.layout_lemma_search);
        layoutIdsByTag.put("layout/layout_mine_item_article_0", R.layout.layout_mine_item_article);
        layoutIdsByTag.put("layout/layout_mine_item_audio_0", R.layout.layout_mine_item_audio);
        layoutIdsByTag.put("layout/layout_mine_item_graphic_0", R.layout.layout_mine_item_graphic);
        layoutIdsByTag.put("layout/layout_mine_item_html_0", R.layout.layout_mine_item_html);
        layoutIdsByTag.put("layout/layout_mine_item_pdf_0", R.layout.layout_mine_item_pdf);
        layoutIdsByTag.put("layout/layout_search_view_0", R.layout.layout_search_view);
        layoutIdsByTag.put("layout/layout_second_video_0", R.layout.layout_second_video);
        layoutIdsByTag.put("layout/layout_second_video_item_0", R.layout.layout_second_video_item);
        layoutIdsByTag.put("layout/layout_special_card_0", R.layout.layout_special_card);
        layoutIdsByTag.put("layout/layout_special_classroom_0", R.layout.layout_special_classroom);
        layoutIdsByTag.put("layout/layout_special_item_article_0", R.layout.layout_special_item_article);
        layoutIdsByTag.put("layout/layout_special_item_audio_0", R.layout.layout_special_item_audio);
        layoutIdsByTag.put("layout/layout_special_item_graphic_0", R.layout.layout_special_item_graphic);
        layoutIdsByTag.put("layout/layout_special_item_html_0", R.layout.layout_special_item_html);
        layoutIdsByTag.put("layout/layout_special_item_pdf_0", R.layout.layout_special_item_pdf);
        layoutIdsByTag.put("layout/layout_special_item_video_0", R.layout.layout_special_item_video);
        layoutIdsByTag.put("layout/layout_swan_app_0", R.layout.layout_swan_app);
        layoutIdsByTag.put("layout/layout_swan_item_0", R.layout.layout_swan_item);
        layoutIdsByTag.put("layout/layout_swan_pager_item_0", R.layout.layout_swan_pager_item);
        layoutIdsByTag.put("layout/layout_tashuo_item_0", R.layout.layout_tashuo_item);
        layoutIdsByTag.put("layout/layout_today_history_0", R.layout.layout_today_history);
        layoutIdsByTag.put("layout/layout_today_history_header_0", R.layout.layout_today_history_header);
        layoutIdsByTag.put("layout/layout_today_history_item_0", R.layout.layout_today_history_item);
        layoutIdsByTag.put("layout/layout_user_feed_change_0", R.layout.layout_user_feed_change);
        layoutIdsByTag.put("layout/layout_user_info_0", R.layout.layout_user_info);
        layoutIdsByTag.put("layout/layout_user_list_item_0", R.layout.layout_user_list_item);
        // This is the last of the 90 tag entries. A duplicate key would make HashMap.put replace
        // the earlier value, leaving one tag for two layouts.
        layoutIdsByTag.put("layout/layout_vbike_item_0", R.layout.layout_vbike_item);
      }
    }

    /**
     * Object's constructor runs first. A patched body then takes over only when invokeUnInit sets
     * bit 1 of the flag.
     */
    public LayoutTagLookup() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65537, context);
        int flag = context.flag;
        if ((flag & 1) != 0) {
          // The patched body needs the new instance, so thisArg is filled in before invokeInitBody
          // is called.
          context.thisArg = this;
          interceptable.invokeInitBody(65537, context);
          return;
        }
      }
    }
  }

  /**
   * Worked example: R.layout.layout_vbike_item gives 90 from layoutIds, and (90-1)/50 = 1 sends it
   * to the second group. There a view tagged "layout/layout_vbike_item_0" yields an
   * AvatarEditorBindingImpl. R.layout.activity_main gives 1, and (1-1)/50 = 0 sends it to the
   * first group, where it yields a MainBinding. A resource id from outside this mapper gives 0 and
   * ends in a null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    InterceptResult dynamicBinderGetter;
	Interceptable interceptable = $ic;
	// A non-null InterceptResult means the patched body ran, and its objValue is returned
	// unchecked, even when that value is itself null. Only a null result from invokeLLI lets the
	// code below run. The interceptor therefore sees the raw resource id, not the internal
	// constant.
	if(interceptable!=null&&(dynamicBinderGetter=interceptable.invokeLLI(1048578,this,component,view,layoutId))!=null){
	return (ViewDataBinding)dynamicBinderGetter.objValue;
	}
    // SparseIntArray.get returns 0 for an unknown key, and 0 fails the test below. That is how
    // this method returns null for layouts it does not know.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares the same object that
      // was checked here for null.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any case, so this path throws a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 layouts each.
      switch((localizedLayoutId-1)/50) {
        // Constants 1 to 50 give 0 here.
        case 0:  {
          return createBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Constants 51 to 90 give 1 here.
        case 1:  {
          return createBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for any constant whose group number has no case above.
    return null;
  }

  /**
   * Receives the internal constant, not the resource id, and handles 1 to 50. Each case accepts
   * only its exact tag string. Because the comparison is "literal".equals(tag), a tag of another
   * type or a different string throws IllegalArgumentException naming both the layout and the tag
   * received. Any internalId outside this range drops out of the switch and gets null.
   */
  private final ViewDataBinding createBindingFirstGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    InterceptResult dynamicBinderGetterfirstGroup;
	Interceptable interceptable = $ic;
	// The interceptor gets this method's own arguments, including the internal id and the tag. So
	// a patched body can build a binding without knowing the resource id.
	if(interceptable!=null&&(dynamicBinderGetterfirstGroup=interceptable.invokeLLIL(65538,this,component,view,internalId,tag))!=null){
	return (ViewDataBinding)dynamicBinderGetterfirstGroup.objValue;
	}
// Every case either returns or throws, so no case falls through into the next.
switch(internalId) {
          case  LAYOUT_ACTIVITY_MAIN: {
            if("layout/activity_main_0".equals(tag)) {
              return new MainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_SPLASH: {
            if("layout/activity_splash_0".equals(tag)) {
              return new SplashActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          // fragment_audio_recorder builds AudioRecordBinding2, while layout_audio_item at
          // constant 40 builds AudioRecordBinding. Swapping the two would hand each layout the
          // other's binding type.
          case  LAYOUT_FRAGMENTAUDIORECORDER: {
            if("layout/fragment_audio_recorder_0".equals(tag)) {
              return new AudioRecordBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_audio_recorder is invalid. Received: " + tag);
          }
          // The fragment layout builds AuthAddIdentityBinding2. Its header layout, constant 41,
          // builds AuthAddIdentityBinding without the suffix.
          case  LAYOUT_FRAGMENTAUTHADDIDENTITY: {
            if("layout/fragment_auth_add_identity_0".equals(tag)) {
              return new AuthAddIdentityBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_add_identity is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAUTHAREA: {
            if("layout/fragment_auth_area_0".equals(tag)) {
              return new AuthAreaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_area is invalid. Received: " + tag);
          }
          // The entry-cert fragment builds AuthEntryCertBinding2. The entry-cert header at 43
          // builds AuthEntryCertBinding.
          case  LAYOUT_FRAGMENTAUTHENTRYCERT: {
            if("layout/fragment_auth_entry_cert_0".equals(tag)) {
              return new AuthEntryCertBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_entry_cert is invalid. Received: " + tag);
          }
          // fragment_auth_example builds AuthExampleBinding. Its list item layout at 55, in the
          // second group, builds AuthExampleItemBinding2.
          case  LAYOUT_FRAGMENTAUTHEXAMPLE: {
            if("layout/fragment_auth_example_0".equals(tag)) {
              return new AuthExampleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_example is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAUTHHOME: {
            if("layout/fragment_auth_home_0".equals(tag)) {
              return new AuthHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_home is invalid. Received: " + tag);
          }
          // This layout builds AuthIdentityChangeBindingImpl. Its footer (44) builds
          // AuthIdentityChangeBinding, and its header (45) builds AuthIdentityChangeBinding2.
          case  LAYOUT_FRAGMENTAUTHIDENTITYCHANGE: {
            if("layout/fragment_auth_identity_change_0".equals(tag)) {
              return new AuthIdentityChangeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_identity_change is invalid. Received: " + tag);
          }
          // fragment_auth_overseas builds AuthOverseasBinding2. The overseas header at 46 builds
          // ActivityAuthOverseasBindingImpl.
          case  LAYOUT_FRAGMENTAUTHOVERSEAS: {
            if("layout/fragment_auth_overseas_0".equals(tag)) {
              return new AuthOverseasBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_overseas is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAUTHPROMISE: {
            if("layout/fragment_auth_promise_0".equals(tag)) {
              return new AuthPromiseBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_promise is invalid. Received: " + tag);
          }
          // The search fragment builds AuthSearchBinding2. layout_item_auth_search_entry at 56
          // builds AuthSearchBinding.
          case  LAYOUT_FRAGMENTAUTHSEARCH: {
            if("layout/fragment_auth_search_0".equals(tag)) {
              return new AuthSearchBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_search is invalid. Received: " + tag);
          }
          // fragment_avatar_editor builds ProfileAvatarBinding, not AvatarEditorBindingImpl. That
          // class is built for layout_vbike_item at 90.
          case  LAYOUT_FRAGMENTAVATAREDITOR: {
            if("layout/fragment_avatar_editor_0".equals(tag)) {
              return new ProfileAvatarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_avatar_editor is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCITIAO: {
            if("layout/fragment_selsarix_0".equals(tag)) {
              return new UserTabsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_selsarix is invalid. Received: " + tag);
          }
          // fragment_common_publish builds CommonPublishBinding. Its footer (50) builds
          // CommonPublishBinding2, and its header (51) builds PublishFragmentBinding.
          case  LAYOUT_FRAGMENTCOMMONPUBLISH: {
            if("layout/fragment_common_publish_0".equals(tag)) {
              return new CommonPublishBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_common_publish is invalid. Received: " + tag);
          }
          // fragment_detail_img builds ImgDetailBinding. fragment_eureka_detail_img at 19 builds
          // ImgDetailBinding2.
          case  LAYOUT_FRAGMENTDETAILIMG: {
            if("layout/fragment_detail_img_0".equals(tag)) {
              return new ImgDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_detail_img is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDETAILVIDEO: {
            if("layout/fragment_detail_video_0".equals(tag)) {
              return new VideoDetailItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_detail_video is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITOR: {
            if("layout/fragment_editor_0".equals(tag)) {
              return new EditorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_editor is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEUREKADETAILIMG: {
            if("layout/fragment_eureka_detail_img_0".equals(tag)) {
              return new ImgDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_eureka_detail_img is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME: {
            if("layout/fragment_home_0".equals(tag)) {
              return new HomeFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINDEX: {
            if("layout/fragment_index_0".equals(tag)) {
              return new IndexPageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLESSONTAG: {
            if("layout/fragment_lesson_tag_0".equals(tag)) {
              return new LessonTagBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_lesson_tag is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOCALAUDIOLAYOUT: {
            if("layout/fragment_local_audio_layout_0".equals(tag)) {
              return new LocalAudioBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_local_audio_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNORMALHOME: {
            if("layout/fragment_normal_home_0".equals(tag)) {
              return new NormalHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_normal_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPDFLIST: {
            if("layout/fragment_pdf_list_0".equals(tag)) {
              return new PdfListFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pdf_list is invalid. Received: " + tag);
          }
          // fragment_profile builds ProfileBindingImpl, a different class from the
          // ProfileAvatarBinding built at 13.
          case  LAYOUT_FRAGMENTPROFILE: {
            if("layout/fragment_profile_0".equals(tag)) {
              return new ProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPUBLICALBUMPREVIEW: {
            if("layout/fragment_public_album_preview_0".equals(tag)) {
              return new PreviewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_public_album_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPUBLISHALBUM: {
            if("layout/fragment_publish_album_0".equals(tag)) {
              return new AlbumBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_publish_album is invalid. Received: " + tag);
          }
          // fragment_special_home builds SpecialHomeBinding. layout_special_classroom at 73 builds
          // SpecialHomeBinding2.
          case  LAYOUT_FRAGMENTSPECIALHOME: {
            if("layout/fragment_special_home_0".equals(tag)) {
              return new SpecialHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_special_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTODAYHISTORY: {
            if("layout/fragment_today_history_0".equals(tag)) {
              return new TodayHistoryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_today_history is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTODAYHISTORYDETAIL: {
            if("layout/fragment_today_history_detail_0".equals(tag)) {
              return new TodayHistoryDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_today_history_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSER: {
            if("layout/fragment_user_0".equals(tag)) {
              return new UserBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSERCLASSROOM: {
            if("layout/fragment_user_classroom_0".equals(tag)) {
              return new FragmentUserMineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_classroom is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSERCUSTOMERSERVICE: {
            if("layout/fragment_user_customer_service_0".equals(tag)) {
              return new CustomerServiceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_customer_service is invalid. Received: " + tag);
          }
          // fragment_user_img_text builds ImgTextBinding. The ImgTextItemBinding variants are
          // built for the mine item layouts 64, 66 and 67.
          case  LAYOUT_FRAGMENTUSERIMGTEXT: {
            if("layout/fragment_user_img_text_0".equals(tag)) {
              return new ImgTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_img_text is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVIDEOLIST: {
            if("layout/fragment_video_list_0".equals(tag)) {
              return new VideoListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADDPUBLISHWINIDOW: {
            if("layout/layout_add_publish_winidow_0".equals(tag)) {
              return new AddPublishBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_add_publish_winidow is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTALBUMITEMPHOTO: {
            if("layout/layout_album_item_photo_0".equals(tag)) {
              return new AlbumItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_album_item_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTALBUMPREVIEWITEMPHOTO: {
            if("layout/layout_album_preview_item_photo_0".equals(tag)) {
              return new ImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_album_preview_item_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTAUDIOITEM: {
            if("layout/layout_audio_item_0".equals(tag)) {
              return new AudioRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_audio_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTAUTHADDIDENTITYHEADER: {
            if("layout/layout_auth_add_identity_header_0".equals(tag)) {
              return new AuthAddIdentityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_auth_add_identity_header is invalid. Received: " + tag);
          }
          // layout_auth_certificate_view builds CertificateUploadBinding. layout_item_image_pick
          // at 57 builds CertificateUploadBinding2.
          case  LAYOUT_LAYOUTAUTHCERTIFICATEVIEW: {
            if("layout/layout_auth_certificate_view_0".equals(tag)) {
              return new CertificateUploadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_auth_certificate_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTAUTHENTRYCERTHEADER: {
            if("layout/layout_auth_entry_cert_header_0".equals(tag)) {
              return new AuthEntryCertBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_auth_entry_cert_header is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTAUTHIDENTITYCHANGEFOOTER: {
            if("layout/layout_auth_identity_change_footer_0".equals(tag)) {
              return new AuthIdentityChangeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_auth_identity_change_footer is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTAUTHIDENTITYCHANGEHEADER: {
            if("layout/layout_auth_identity_change_header_0".equals(tag)) {
              return new AuthIdentityChangeBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_auth_identity_change_header is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTAUTHOVERSEASHEADER: {
            if("layout/layout_auth_overseas_header_0".equals(tag)) {
              return new ActivityAuthOverseasBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_auth_overseas_header is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTBANNERITEM: {
            if("layout/layout_banner_item_0".equals(tag)) {
              return new BannerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_banner_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTBANNERVIEW: {
            if("layout/layout_banner_view_0".equals(tag)) {
              return new BannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_banner_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCITIAOHELPPOPUPWINDOW: {
            if("layout/layout_selsarix_help_popup_window_0".equals(tag)) {
              return new HelpBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_selsarix_help_popup_window is invalid. Received: " + tag);
          }
          // This is the last case of the first group, at constant 50.
          case  LAYOUT_LAYOUTCOMMONPUBLISHFOOTER: {
            if("layout/layout_common_publish_footer_0".equals(tag)) {
              return new CommonPublishBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_common_publish_footer is invalid. Received: " + tag);
          }
        }
        // Reached only when internalId is outside 1 to 50. getDataBinder never passes such a
        // value, because its group arithmetic routes only these constants here.
        return null;
  }

  /**
   * Handles constants 51 to 90 with the same tag rule as the first group: an exact tag string
   * builds the binding, any other tag throws IllegalArgumentException, and an id outside the range
   * returns null.
   */
  private final ViewDataBinding createBindingSecondGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    InterceptResult dynamicBinderGetterSecondGroup;
	Interceptable interceptable = $ic;
	// The interceptor call mirrors the one in the first group but passes its own numeric id. A
	// patched body for one group does not take over the other.
	if(interceptable!=null&&(dynamicBinderGetterSecondGroup=interceptable.invokeLLIL(65539,this,component,view,internalId,tag))!=null){
	return (ViewDataBinding)dynamicBinderGetterSecondGroup.objValue;
	}
switch(internalId) {
          // Constant 51 opens this group. The common publish header builds PublishFragmentBinding,
          // which is unrelated by name to its layout.
          case  LAYOUT_LAYOUTCOMMONPUBLISHHEADER: {
            if("layout/layout_common_publish_header_0".equals(tag)) {
              return new PublishFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_common_publish_header is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTEDITITEM: {
            if("layout/layout_edit_item_0".equals(tag)) {
              return new EditItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_edit_item is invalid. Received: " + tag);
          }
          // layout_edit_item_lesson builds LessonItemBinding, while layout_edit_item just above
          // builds EditItemBinding.
          case  LAYOUT_LAYOUTEDITITEMLESSON: {
            if("layout/layout_edit_item_lesson_0".equals(tag)) {
              return new LessonItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_edit_item_lesson is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFEEDSECONDVIDEOITEM: {
            if("layout/layout_feed_second_video_item_0".equals(tag)) {
              return new LayoutFeedSecondVideoItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_feed_second_video_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMAUTHEXAMPLE: {
            if("layout/layout_item_auth_example_0".equals(tag)) {
              return new AuthExampleItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_auth_example is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMAUTHSEARCHENTRY: {
            if("layout/layout_item_auth_search_entry_0".equals(tag)) {
              return new AuthSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_auth_search_entry is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMIMAGEPICK: {
            if("layout/layout_item_image_pick_0".equals(tag)) {
              return new CertificateUploadBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_image_pick is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMPDFLIST: {
            if("layout/layout_item_pdf_list_0".equals(tag)) {
              return new PdfListItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_pdf_list is invalid. Received: " + tag);
          }
          // layout_item_tag builds ItemLessonContentBindingImpl, and layout_item_tag_title builds
          // LessonContentBindingImpl. Neither is LessonTagBinding, which belongs to
          // fragment_lesson_tag at 22.
          case  LAYOUT_LAYOUTITEMTAG: {
            if("layout/layout_item_tag_0".equals(tag)) {
              return new ItemLessonContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_tag is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMTAGTITLE: {
            if("layout/layout_item_tag_title_0".equals(tag)) {
              return new LessonContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_tag_title is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTLEMMAITEM: {
            if("layout/layout_lemma_item_0".equals(tag)) {
              return new LayoutLemmaItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_lemma_item is invalid. Received: " + tag);
          }
          // The lemma pager item builds SpecialRecyclerBinding, and the lemma search layout builds
          // PagerBinding. Both class names differ from their layouts.
          case  LAYOUT_LAYOUTLEMMAPAGERITEM: {
            if("layout/layout_lemma_pager_item_0".equals(tag)) {
              return new SpecialRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_lemma_pager_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTLEMMASEARCH: {
            if("layout/layout_lemma_search_0".equals(tag)) {
              return new PagerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_lemma_search is invalid. Received: " + tag);
          }
          // Among the mine item layouts, article builds ImgTextItemBinding4, graphic builds
          // ImgTextItemBinding and html builds ImgTextItemBinding3. audio and pdf use unrelated
          // classes.
          case  LAYOUT_LAYOUTMINEITEMARTICLE: {
            if("layout/layout_mine_item_article_0".equals(tag)) {
              return new ImgTextItemBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_mine_item_article is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMINEITEMAUDIO: {
            if("layout/layout_mine_item_audio_0".equals(tag)) {
              return new AudioItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_mine_item_audio is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMINEITEMGRAPHIC: {
            if("layout/layout_mine_item_graphic_0".equals(tag)) {
              return new ImgTextItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_mine_item_graphic is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMINEITEMHTML: {
            if("layout/layout_mine_item_html_0".equals(tag)) {
              return new ImgTextItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_mine_item_html is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMINEITEMPDF: {
            if("layout/layout_mine_item_pdf_0".equals(tag)) {
              return new MineLessonItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_mine_item_pdf is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSEARCHVIEW: {
            if("layout/layout_search_view_0".equals(tag)) {
              return new LemmaCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_search_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSECONDVIDEO: {
            if("layout/layout_second_video_0".equals(tag)) {
              return new ListPageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_second_video is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSECONDVIDEOITEM: {
            if("layout/layout_second_video_item_0".equals(tag)) {
              return new PlayerLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_second_video_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSPECIALCARD: {
            if("layout/layout_special_card_0".equals(tag)) {
              return new SpecialHomeCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_special_card is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSPECIALCLASSROOM: {
            if("layout/layout_special_classroom_0".equals(tag)) {
              return new SpecialHomeBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_special_classroom is invalid. Received: " + tag);
          }
          // Among the special item layouts, video builds SpecialItemBinding, article 2, audio 3,
          // graphic 4, html 6 and pdf 7. The suffix does not follow the order of the constants.
          case  LAYOUT_LAYOUTSPECIALITEMARTICLE: {
            if("layout/layout_special_item_article_0".equals(tag)) {
              return new SpecialItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_special_item_article is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSPECIALITEMAUDIO: {
            if("layout/layout_special_item_audio_0".equals(tag)) {
              return new SpecialItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_special_item_audio is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSPECIALITEMGRAPHIC: {
            if("layout/layout_special_item_graphic_0".equals(tag)) {
              return new SpecialItemBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_special_item_graphic is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSPECIALITEMHTML: {
            if("layout/layout_special_item_html_0".equals(tag)) {
              return new SpecialItemBinding6(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_special_item_html is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSPECIALITEMPDF: {
            if("layout/layout_special_item_pdf_0".equals(tag)) {
              return new SpecialItemBinding7(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_special_item_pdf is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSPECIALITEMVIDEO: {
            if("layout/layout_special_item_video_0".equals(tag)) {
              return new SpecialItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_special_item_video is invalid. Received: " + tag);
          }
          // layout_swan_app builds TitlePagerBinding, layout_swan_item builds AppInfoItemBinding
          // and layout_swan_pager_item builds LemmaListBinding.
          case  LAYOUT_LAYOUTSWANAPP: {
            if("layout/layout_swan_app_0".equals(tag)) {
              return new TitlePagerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_swan_app is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSWANITEM: {
            if("layout/layout_swan_item_0".equals(tag)) {
              return new AppInfoItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_swan_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSWANPAGERITEM: {
            if("layout/layout_swan_pager_item_0".equals(tag)) {
              return new LemmaListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_swan_pager_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTASHUOITEM: {
            if("layout/layout_tashuo_item_0".equals(tag)) {
              return new LayoutTashuoItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tashuo_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTODAYHISTORY: {
            if("layout/layout_today_history_0".equals(tag)) {
              return new TodayHistoryHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_today_history is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTODAYHISTORYHEADER: {
            if("layout/layout_today_history_header_0".equals(tag)) {
              return new TodayHistoryHeaderBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_today_history_header is invalid. Received: " + tag);
          }
          // layout_today_history_item builds TimelineItemBinding. The today history header builds
          // TodayHistoryHeaderBinding2, and the today history fragments build TodayHistoryBinding
          // and TodayHistoryDetailBinding2.
          case  LAYOUT_LAYOUTTODAYHISTORYITEM: {
            if("layout/layout_today_history_item_0".equals(tag)) {
              return new TimelineItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_today_history_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTUSERFEEDCHANGE: {
            if("layout/layout_user_feed_change_0".equals(tag)) {
              return new UserViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_user_feed_change is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTUSERINFO: {
            if("layout/layout_user_info_0".equals(tag)) {
              return new UserHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_user_info is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTUSERLISTITEM: {
            if("layout/layout_user_list_item_0".equals(tag)) {
              return new IssueItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_user_list_item is invalid. Received: " + tag);
          }
          // Constant 90 is the last case. The vbike item layout builds AvatarEditorBindingImpl.
          case  LAYOUT_LAYOUTVBIKEITEM: {
            if("layout/layout_vbike_item_0".equals(tag)) {
              return new AvatarEditorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_vbike_item is invalid. Received: " + tag);
          }
        }
        // Reached for an internalId outside 51 to 90. getDataBinder sends only group 1 values
        // here, so that range never arrives.
        return null;
  }

  /**
   * The multi-view overload. It returns null for every input that gets past the interceptor, and
   * none of the 90 layouts is built from a view array here. It can still throw: a known layout
   * whose first view has no tag raises RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    InterceptResult dynamicBinderList;
	Interceptable interceptable = $ic;
	// Checked before the argument checks below, so a patched body receives a null or empty views
	// array as it was passed.
	if(interceptable!=null&&(dynamicBinderList=interceptable.invokeLLI(1048579,this,component,views,layoutId))!=null){
	return (ViewDataBinding)dynamicBinderList.objValue;
	}
    // Must come before views[0] is read. An empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown resource id gives 0 and skips the tag
    // check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Example: "layout/fragment_home_0" returns R.layout.fragment_home, while
   * "layout/fragment_home_1" or any unlisted string returns 0. The first call that reaches the
   * table triggers the static initializer of LayoutTagLookup. When patched, the interceptor's
   * intValue is returned instead.
   */
  @Override
  public int getLayoutId(String tag) {
    InterceptResult dynamicLayoutId;
	Interceptable interceptable = $ic;
	if(interceptable!=null&&(dynamicLayoutId=interceptable.invokeL(1048580,this,tag))!=null){
	return dynamicLayoutId.intValue;
	}
    // HashMap accepts a null key, so this guard only returns 0 early for a null tag; the table
    // lookup below would give the same 0.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    // The null check must stay ahead of auto-unboxing. Returning tmpVal directly on a miss would
    // throw NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 2 returns "viewModel", while 3 returns null from SparseArray.get. The first call that
   * reaches the table initializes BrNameLookup and fills brNames.
   */
  @Override
  public String convertBrIdToString(int id) {
    InterceptResult dynamicString;
	Interceptable interceptable = $ic;
	if(interceptable!=null&&(dynamicString=interceptable.invokeI(1048577,this,id))!=null){
	return (String)dynamicString.objValue;
	}
    return BrNameLookup.brNames.get(id);
  }

  /**
   * Builds a new list on every call, holding two fresh mapper instances. The result of a patched
   * body is cast to List<DataBinderMapper> without any check of its element types.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    InterceptResult dynamicDependencies;
	Interceptable interceptable = $ic;
	if(interceptable!=null&&(dynamicDependencies=interceptable.invokeV(1048576,this))!=null){
	return (List<DataBinderMapper>)dynamicDependencies.objValue;
	}
    // A capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first dependency is the mapper that the androidx data binding library ships for its base
    // adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is the toolbar module's mapper, constructed fresh on each call like
    // the first.
    result.add(new app.toolbar.ToolbarDataBinderMapper());
    return result;
  }
}
