/*
 * DES encryption and decryption over char arrays that hold one byte value per char, with the
 * bit-level steps (permutations, S-boxes, subkey schedule) left to CharUtil. Both directions build
 * a 64-bit key from an 8-char buffer filled from the password, derive 16 subkeys, then process the
 * data in 8-char blocks. Encryption pads first with plainTextPadding, and decryption strips that
 * padding afterwards with plainTextDeletePadding. str2hex and hex2Str convert between bytes and a
 * text form that uses 4 chars per byte.
 */
package com.baidu.kc.network.antispam.as;

import com.baidu.kc.network.antispam.as.entity.DesStrHdr;


public class Des {

    public Des() {}

    public static char[] desDecrypt(char input[], char passwd[], int len)
    {
        int i = 0;
        // Returns null on a null input or password or a negative length; the loop copies whole
        // 8-char blocks, so len is expected to be a multiple of 8, as desEncrypt's output is.
        if(input == null || passwd == null || len < 0)
        {
            return null;
        }
        // One slot longer than len, though plainTextDeletePadding only reads the first len chars.
        char output[] = new char[len+1];
        char output_block[] = new char[8];
        char input_block[] = new char[8];
        char passwd_str[] = new char[8];
        char passwd_bit[] = new char[64]; // 密钥
        char subKeys[][] = new char[16][48]; // 16个子密钥
        CharUtil.memoryCopy(passwd_str, passwd, 8);
        CharUtil.convertChar8ToBit64(passwd_str, passwd_bit);
        CharUtil.desMakeSubKeys(passwd_bit, subKeys);
        for(i=0; i<len; i+=8)
        {
            CharUtil.memoryCopy(input_block,0 ,input, i, 8);
            desDecryptBlock(input_block, subKeys, output_block);
            CharUtil.memoryCopy(output, i, output_block, 0, 8);
        }
        // 把填充位去掉
        char output_plaintext[] = plainTextDeletePadding(output, len);
        return output_plaintext;
    }


    public static int desDecryptBlock(char cipher[], char subKeys[][], char plaintext[]) {
        char pbit64_plaintext[] = new char[64];
        char output_block[] = new char[48];
        int n = 0, rounds = 0;
        CharUtil.convertChar8ToBit64(cipher, pbit64_plaintext); // 转换（字节转为二进制）
        CharUtil.desIPTransform(pbit64_plaintext); // 置换IP
        rounds = 16; // 迭代次数
        // Subkeys are applied in reverse order, 15 down to 0, which turns the encryption rounds
        // into decryption.
        n = rounds - 1; // 循环16次
        while(n >= 0)
        {
            CharUtil.memoryCopy(output_block, 0, pbit64_plaintext, 32, 32); // 后32位复制到output_block左边
            CharUtil.desETransform(output_block); // 扩散变换E
            CharUtil.desXOR(output_block, subKeys[n], 48); // 异或运算
            CharUtil.desSBOX(output_block); // 代替变换
            CharUtil.desPTransform(output_block); // 置换
            CharUtil.desXOR(pbit64_plaintext, output_block, 32); // 异或运算
            // Halves are swapped after every round except the last, so after round 0 the halves
            // are already in the order the inverse permutation expects.
            if(n != 0)
            {
                CharUtil.desSwap(pbit64_plaintext, 0, pbit64_plaintext, 32); // 左右 32 位交换
            }
            n--;
        }
        CharUtil.desIP1Transform(pbit64_plaintext); // 逆置换IP
        CharUtil.bit64ToChar8(pbit64_plaintext, plaintext);
        // Always returns 0; the result is written into plaintext.
        return 0;
    }

    /**
     *
     * @param input 待加密字符串
     * @param passwd 密钥
     * @return
     */
    public static DesStrHdr desEncrypt(String input, String passwd)
    {
        char input_block[] = new char[8];
        char output_block[] = new char[8];
        char passwd_str[] = new char[8];
        char passwd_bit[] = new char[64]; // 密钥
        char subKeys[][] = new char[16][48]; // 密钥
        CharUtil.copyStringToCharArray(passwd, passwd_str);
        CharUtil.convertChar8ToBit64(passwd_str, passwd_bit);
        CharUtil.desMakeSubKeys(passwd_bit, subKeys);
        // Padding always adds 1 to 8 chars, so hdr.size is a positive multiple of 8 and the loop
        // below covers it in whole blocks.
        DesStrHdr hdr = plainTextPadding(input);
        char str_encrypted[] = new char[hdr.size];
        int i = 0;
        while(i < hdr.size)
        {
            CharUtil.memoryCopy(input_block, 0, hdr.str, i, 8);
            CharUtil.desEncryptBlock(input_block, subKeys, output_block);
            CharUtil.memoryCopy(str_encrypted, i, output_block, 0, 8);
            i += 8;
        }
        DesStrHdr encryptHdr = new DesStrHdr();
        // Both fields report the padded size, because the ciphertext has no shorter logical
        // length.
        encryptHdr.size = encryptHdr.len = hdr.size;
        encryptHdr.str = str_encrypted;
        return encryptHdr;
    }

    /**
     * 十六进制字符转字节
     */
    public static char[] hex2Str(char str[])
    {
        char str_bits_8[] = new char[2];
        char bit_8[] = new char[8];
        // Each pair of input chars yields 4 bits, since hex2bin reads only the pair's second char,
        // so len chars give 2*len bits and len/4 bytes; e.g. 16 chars give 32 bits, 4 bytes and a
        // trailing 0.
        int len = str.length;
        char char_bits[] = new char[len * 2];
        char str_hex[] = new char[len / 4 + 1];
        CharUtil.memorySet(str_hex, 0, len / 4 + 1);
        str_hex[len/4] = 0;
        for(int i=0; i<len; i+=2)
        {
            CharUtil.memoryCopy(str_bits_8, 0, str,  i, 2);
            hex2bin(str_bits_8, char_bits, i * 2);
        }
        for(int i=0; i<len * 2; i+=8)
        {
            CharUtil.memoryCopy(bit_8, 0, char_bits, i, 8);
            CharUtil.bitToByte(bit_8, 0, str_hex, i/8);
        }
        return str_hex;
    }

    /**
     * 十六进制字符转二进制
     * @param str_bits 十六进制字符，取第二个字符转换
     * @param str 写入 0/1 分布的 char 类型结果
     * @param start 写入起始位置
     */
    public static void hex2bin(char str_bits[], char str[], int start)
    {
        String bin = "0000";
        int i = 0;
        if(str_bits == null || str_bits.length < 2 || str == null || str.length < 4)
            return ;
        // A negative start is clamped to 0; the length check does not make sure that start + 4
        // fits in str.
        start = start < 0 ? 0 : start;
        // Only lowercase hex digits match; any other char, including 'A' to 'F', keeps the default
        // 0000.
        switch(str_bits[1]){
            case '0':
                bin = "0000";
                break;
            case '1':
                bin = "0001";
                break;
            case '2':
                bin = "0010";
                break;
            case '3':
                bin = "0011";
                break;
            case '4':
                bin = "0100";
                break;
            case '5':
                bin = "0101";
                break;
            case '6':
                bin = "0110";
                break;
            case '7':
                bin = "0111";
                break;
            case '8':
                bin = "1000";
                break;
            case '9':
                bin = "1001";
                break;
            case 'a':
                bin = "1010";
                break;
            case 'b':
                bin = "1011";
                break;
            case 'c':
                bin = "1100";
                break;
            case 'd':
                bin = "1101";
                break;
            case 'e':
                bin = "1110";
                break;
            case 'f':
                bin = "1111";
                break;
        }
        // Stores the numeric values 0 and 1, not the digit characters.
        for(i=0; i< 4; i++)
            str[start + i] = (char)(bin.charAt(i) - '0');
    }

    /**
     * 去掉填充位，返回新数组，不修改str
     */
    public static char[] plainTextDeletePadding(char[] str, int len)
    {
        // The last char within len holds the pad count; e.g. len 16 with str[15] == 3 keeps 13
        // chars and adds a '\0' terminator.
        int alen = len - str[len-1];
        char[] sub = new char[alen+1];
        CharUtil.memoryCopy(sub, str, alen);
        sub[alen] = '\0';
        return sub;
    }

    /**
     * 按 8 字节补齐填充，返回新的 DesStrHdr，不修改str
     */
    public static DesStrHdr plainTextPadding(String str)
    {
        int len = (str != null ) ? str.length() : 0;
        // Always rounds up to the next multiple of 8 strictly above len, so 1 to 8 pad chars are
        // added: len 5 gives alen 8 and c 3, len 8 gives alen 16 and c 8, and a null string gives
        // alen 8.
        int alen = (len / 8 + 1) * 8;
        int c = alen - len;
        // Pad chars before the last one stay 0, and so does the extra slot past alen.
        char[] cstr = new char[alen + 1];
        for(int i=0; i < len; ++i)
        {
            if(str != null)
                cstr[i] = str.charAt(i);
        }
        // The pad count goes in the last padded slot, where plainTextDeletePadding reads it back.
        cstr[alen-1] = (char)c;
        DesStrHdr hdr = new DesStrHdr();
        hdr.len = len;
        hdr.size = alen;
        hdr.str = cstr;
        return hdr;
    }

    public static char[] str2hex(char[] str, int size_str)
    {
        char bytes[] = new char[8];
        // Each input char becomes 8 bits and then 4 output chars written at i*4, which is the
        // per-byte width that hex2Str consumes.
        char output[] = new char[size_str*4];
        for(int i=0; i<size_str; i++)
        {
            CharUtil.convertByteToBit(str[i], bytes);
            CharUtil.bin8ToHex(bytes, output, i*4);
        }
        return output;
    }
}
