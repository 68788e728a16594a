/*
 * Plain int codes name the states and kinds used by this package, each group in its own nested
 * holder class: audit and certification results, message kinds, statuses and operations, identity,
 * celebrity, content, area, name, tag, icon, question, video and image-format codes. Every group
 * reserves 0 as DEFAULT. The codes are public static final ints, so Java inlines them into the
 * classes that read them, and a changed value reaches a caller only once that caller is
 * recompiled. Because they are bare ints, nothing stops a code from one group being passed where
 * another group is expected. Every constructor runs the same Titan interceptor check and otherwise
 * does nothing.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ApiEnum {
    /**
     * Interceptor slot for the outer class only. Each nested class declares its own static $ic, so
     * a value set here affects only the ApiEnum constructor and none of the nested holders.
     */
    public static Interceptable $ic;
    /**
     * Marked transient, so Java serialization skips this field.
     */
    public transient /* synthetic */ FieldHolder $fh;

    /**
     * Lesson audit codes. Pass and reject are in the reverse order from CardAuditStatus. Here
     * AUDITPASS is 2 and AUDITREJECT is 3, but there REFUSE is 2 and PASS is 3. A raw 2 therefore
     * means pass for a lesson and refuse for a card, so the caller must know which table a value
     * came from.
     */
    public static class LessonAuditStatus {
        public static Interceptable $ic;
        public static final int AUDITPASS = 2;
        public static final int AUDITREJECT = 3;
        public static final int DEFAULT = 0;
        public static final int OFFLINE = 4;
        public static final int PENDING = 1;
        public transient /* synthetic */ FieldHolder $fh;

        /**
         * Copies the static $ic into a local first, so the null check and both interceptor calls
         * use one reference even if the field changes meanwhile. When an interceptor is present,
         * the constructor builds a fresh InitContext and passes it to invokeUnInit. If that leaves
         * the low bit of context.flag set, the instance is handed to invokeInitBody and the
         * constructor returns. With $ic null or the bit clear, it ends with no work, like an empty
         * constructor.
         */
        public LessonAuditStatus() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                // Every constructor in this file passes the same id, 65536, both to invokeUnInit
                // and later to invokeInitBody.
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                // Only bit 0 of the flag is tested and other bits are ignored. For example, a flag
                // of 3 takes the branch, while a flag of 2 falls through.
                if ((flag & 1) != 0) {
                    // thisArg is filled in before invokeInitBody so the handler receives the
                    // object under construction.
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Card audit codes run from 0 to 5 with no gaps. OFFLINE uses 4, the same number as
     * LessonAuditStatus.OFFLINE, but PASS and REFUSE sit at 3 and 2.
     */
    public static class CardAuditStatus {
        public static Interceptable $ic;
        public static final int AUDITING = 1;
        public static final int DEFAULT = 0;
        public static final int OFFLINE = 4;
        public static final int PASS = 3;
        public static final int REFUSE = 2;
        public static final int UNEDIT = 5;
        public transient /* synthetic */ FieldHolder $fh;

        public CardAuditStatus() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                // Apart from this check, the constructor does nothing and the class has no
                // instance fields. Its codes are read statically, for example as
                // CardAuditStatus.PASS, without creating an object.
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Certification codes 1 to 3. MessageType numbers the matching user messages in a different
     * order, so no fixed offset converts between them. UNCERTIFIED 1 pairs with USERUNCERTIFIED 4
     * (+3), INACTIVATED 2 with USERINACTIVATED 3 (+1), and ACTIVATED 3 with USERACTIVATED 5 (+2).
     */
    public static class UserCertificationStatus {
        public static Interceptable $ic;
        public static final int ACTIVATED = 3;
        public static final int DEFAULT = 0;
        public static final int INACTIVATED = 2;
        public static final int UNCERTIFIED = 1;
        public transient /* synthetic */ FieldHolder $fh;

        public UserCertificationStatus() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Message kind codes. Every integer from 0 to 13 is used exactly once. Pass and refuse come in
     * adjacent pairs with the pass code first: 1/2, 6/7, 8/9, 10/11 and 12/13. The three
     * user-state codes 3, 4 and 5 fill the gap between the first two pairs.
     */
    public static class MessageType {
        public static Interceptable $ic;
        public static final int AUDITPASS = 1;
        public static final int AUDITREJECT = 2;
        public static final int AUTHAUDITPASS = 12;
        public static final int AUTHAUDITREFUSE = 13;
        public static final int CARDAUDITPASS = 6;
        public static final int CARDAUDITREFUSE = 7;
        public static final int DEFAULT = 0;
        public static final int IDENTITYAUDITPASS = 10;
        public static final int IDENTITYAUDITREFUSE = 11;
        public static final int LESSONAUDITPASS = 8;
        public static final int LESSONAUDITREFUSE = 9;
        public static final int USERACTIVATED = 5;
        /**
         * USERINACTIVATED takes 3, the lowest of the three user codes, even though INACTIVATED is
         * 2 in UserCertificationStatus.
         */
        public static final int USERINACTIVATED = 3;
        public static final int USERUNCERTIFIED = 4;
        public transient /* synthetic */ FieldHolder $fh;

        public MessageType() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Each LOFT code is its COMMON counterpart plus 100: ARTIST 14→114, DOCTOR 12→112, SCIENTIFIC
     * 13→113, KOL 15→115. COMMONOTHER 11 and COMMONSUPERSTAR 16 have no 111 or 116 partner. STAR,
     * CELEBRITY and CARD stand apart at 1 to 3.
     */
    public static class CelebrityType {
        public static Interceptable $ic;
        public static final int CARD = 3;
        public static final int CELEBRITY = 2;
        public static final int COMMONARTIST = 14;
        public static final int COMMONDOCTOR = 12;
        public static final int COMMONKOL = 15;
        public static final int COMMONOTHER = 11;
        public static final int COMMONSCIENTIFIC = 13;
        /**
         * Highest COMMON code. Adding 100 gives 116, which no constant here uses.
         */
        public static final int COMMONSUPERSTAR = 16;
        public static final int DEFAULT = 0;
        public static final int LOFTARTIST = 114;
        public static final int LOFTDOCTOR = 112;
        public static final int LOFTKOL = 115;
        public static final int LOFTSCIENTIFIC = 113;
        public static final int STAR = 1;
        public transient /* synthetic */ FieldHolder $fh;

        public CelebrityType() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Identity codes COMMON 1 and LOFT 2 match the two prefixes used in CelebrityType.
     */
    public static class IdentityType {
        public static Interceptable $ic;
        public static final int COMMON = 1;
        public static final int DEFAULT = 0;
        public static final int LOFT = 2;
        public transient /* synthetic */ FieldHolder $fh;

        public IdentityType() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Content codes 0 to 7. No constant takes 6, so HTML at 7 is not adjacent to AUDIO at 5.
     */
    public static class LessonContentType {
        public static Interceptable $ic;
        public static final int ARTICLE = 2;
        public static final int AUDIO = 5;
        public static final int CELEBRITY = 1;
        public static final int DEFAULT = 0;
        public static final int GRAPHIC = 3;
        public static final int HTML = 7;
        public static final int PDF = 4;
        public transient /* synthetic */ FieldHolder $fh;

        public LessonContentType() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Area codes start at 11 rather than 1, so the values 1 to 10 are unnamed. A lookup array
     * indexed directly by these codes would need at least 16 slots.
     */
    public static class EnumUserArea {
        public static Interceptable $ic;
        public static final int CHINAHONGKONG = 12;
        public static final int CHINAMACAO = 13;
        public static final int CHINAMAINLAND = 11;
        public static final int CHINATAIWAN = 14;
        public static final int DEFAULT = 0;
        public static final int OTHER = 15;
        public transient /* synthetic */ FieldHolder $fh;

        public EnumUserArea() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Name type codes 0, 1 and 4. Neither 2 nor 3 has a name here.
     */
    public static class EnumNameType {
        public static Interceptable $ic;
        public static final int ANOTHERNAME = 4;
        public static final int DEFAULT = 0;
        public static final int REALNAME = 1;
        public transient /* synthetic */ FieldHolder $fh;

        public EnumNameType() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Auth status codes are sparse: 1, 13, 90 and 99. Compare against them by equality. A range
     * test such as status >= STATUSPASSED would match both 90 and 99, which are the passed and
     * deleted codes.
     */
    public static class EnumAuthStatus {
        public static Interceptable $ic;
        public static final int DEFAULT = 0;
        public static final int STATUSDELETED = 99;
        public static final int STATUSPASSED = 90;
        public static final int STATUSREFUSE = 13;
        public static final int STATUSWAITCONFIRM = 1;
        public transient /* synthetic */ FieldHolder $fh;

        public EnumAuthStatus() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Icon codes 0 to 3, with COMMON lowest and HOT highest.
     */
    public static class IconType {
        public static Interceptable $ic;
        public static final int COMMON = 1;
        public static final int DEFAULT = 0;
        public static final int HOT = 3;
        public static final int NEW = 2;
        public transient /* synthetic */ FieldHolder $fh;

        public IconType() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Tag codes 0 to 5. CARD and STAR use different numbers from CelebrityType: here CARD is 2 and
     * STAR is 5, there CARD is 3 and STAR is 1.
     */
    public static class TagType {
        public static Interceptable $ic;
        public static final int CARD = 2;
        public static final int CELE = 4;
        public static final int DAILY = 3;
        public static final int DEFAULT = 0;
        public static final int STAR = 5;
        public static final int TAG = 1;
        public transient /* synthetic */ FieldHolder $fh;

        public TagType() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Question source codes 0 to 4, with COMMON at 4 rather than 1.
     */
    public static class QuestionType {
        public static Interceptable $ic;
        public static final int ACTIVITY = 3;
        public static final int COMMON = 4;
        public static final int DEFAULT = 0;
        public static final int FANS = 1;
        public static final int SEARCH = 2;
        public transient /* synthetic */ FieldHolder $fh;

        public QuestionType() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Codes 3 to 8 are identical to VideoStatus: AUDITING 3, AUDITFAIL 4, PUBLISHFAIL 5,
     * PUBLISHING 6, CODINGFAIL 7 and CODING 8. The two tables differ only at 1 and 2, which are
     * NOTANSWERED and ANSWERED here.
     */
    public static class QuestionItemStatus {
        public static Interceptable $ic;
        public static final int ANSWERED = 2;
        public static final int AUDITFAIL = 4;
        public static final int AUDITING = 3;
        public static final int CODING = 8;
        public static final int CODINGFAIL = 7;
        public static final int DEFAULT = 0;
        public static final int NOTANSWERED = 1;
        public static final int PUBLISHFAIL = 5;
        public static final int PUBLISHING = 6;
        public transient /* synthetic */ FieldHolder $fh;

        public QuestionItemStatus() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * At 1 and 2 this table has OFFLINE and ONLINE. Its OFFLINE is 1, unlike the audit tables,
     * where OFFLINE is 4.
     */
    public static class VideoStatus {
        public static Interceptable $ic;
        public static final int AUDITFAIL = 4;
        public static final int AUDITING = 3;
        public static final int CODING = 8;
        public static final int CODINGFAIL = 7;
        public static final int DEFAULT = 0;
        public static final int OFFLINE = 1;
        public static final int ONLINE = 2;
        public static final int PUBLISHFAIL = 5;
        public static final int PUBLISHING = 6;
        public transient /* synthetic */ FieldHolder $fh;

        public VideoStatus() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Read state codes. READ is 2 here and in MessageOp, but 1 means UNREAD here and DEL there, so
     * the two tables cannot be read interchangeably.
     */
    public static class MessageStatus {
        public static Interceptable $ic;
        public static final int DEFAULT = 0;
        public static final int READ = 2;
        public static final int UNREAD = 1;
        public transient /* synthetic */ FieldHolder $fh;

        public MessageStatus() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Operation codes 0 to 2, with DEL at 1 and READ at 2.
     */
    public static class MessageOp {
        public static Interceptable $ic;
        public static final int DEFAULT = 0;
        public static final int DEL = 1;
        public static final int READ = 2;
        public transient /* synthetic */ FieldHolder $fh;

        public MessageOp() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Image format codes. DYNAMICGIF is 2 and NORMAL is 1.
     */
    public static class ImageFileFormat {
        public static Interceptable $ic;
        public static final int DEFAULT = 0;
        public static final int DYNAMICGIF = 2;
        public static final int NORMAL = 1;
        public transient /* synthetic */ FieldHolder $fh;

        public ImageFileFormat() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * No instance state is set up here. Creating an ApiEnum has no effect unless the interceptor
     * held in the outer $ic takes over.
     */
    public ApiEnum() {
        // Titan hotfix hook: an installed interceptor may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Same low-bit test as in the nested constructors. Any flag value with bit 0 clear
            // leaves the constructor empty.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // After invokeInitBody runs the replacement body, the constructor returns at once.
                // With the branch not taken, it simply ends.
                return;
            }
        }
    }
}
