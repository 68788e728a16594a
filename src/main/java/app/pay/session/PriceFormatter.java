package app.pay.session;

import java.math.BigDecimal;

/**
 * Prices come in fen and are shown in yuan, without trailing zeros: 1990 gives "19.9", 2000 "20".
 */
public class PriceFormatter {
    public static String format(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }
}
