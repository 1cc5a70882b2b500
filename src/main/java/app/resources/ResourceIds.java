/*
 * Holds fixed tables of integer attribute ids grouped into styleable arrays, plus int constants
 * that give positions inside those arrays. Nothing here computes anything. A reader picks one
 * array and uses an index constant as the position of one attribute within it, so each index only
 * has meaning next to the array it was made for. The same id often appears in several arrays at
 * different positions, and many index constants share a value, so neither the values nor the
 * declaration order show which array an index belongs to. Every member is static and shared by all
 * callers, and the int constants are compile-time constants.
 */
package app.resources;

/**
 * Styleable attribute id arrays and the indices of attributes within them.
 */
public final class ResourceIds {
   /**
    * Twenty-nine ids in ascending order, so the valid positions run from 0 to 28, and reading any
    * higher position throws ArrayIndexOutOfBoundsException. The id 2130968991 sits at position 11
    * here, at position 0 in STYLEABLE_t1 and at position 1 in STYLEABLE_u1. That is why a position
    * means something only together with its array. The final modifier fixes only the reference:
    * the elements stay writable, and a store into them is seen by every reader of this one shared
    * array.
    */
   public static final int[] STYLEABLE_a = new int[]{
      2130968651,
      2130968658,
      2130968659,
      2130968886,
      2130968887,
      2130968888,
      2130968889,
      2130968890,
      2130968891,
      2130968929,
      2130968954,
      2130968955,
      2130968991,
      2130969113,
      2130969120,
      2130969126,
      2130969127,
      2130969131,
      2130969151,
      2130969175,
      2130969317,
      2130969446,
      2130969499,
      2130969518,
      2130969519,
      2130969649,
      2130969653,
      2130969788,
      2130969802
   };
   /**
    * The INDEX_ values are bare ints with no type link to any array, so the compiler cannot catch
    * an index paired with the wrong table. A wrong pairing silently reads a different id, or
    * throws if the position is past the end. Each one is a static final int set from a literal, so
    * it is a compile-time constant that javac copies into every class that reads it. A changed
    * value here takes effect in those classes only after they are recompiled.
    */
   public static final int INDEX_A1 = 0;
   public static final int INDEX_B3 = 1;
   public static final int INDEX_C3 = 2;
   /**
    * INDEX_K4, INDEX_M4 and INDEX_P4 all equal 0 but stay separate names. Swapping one for another
    * changes nothing at run time, yet the name is the only record of which array the position was
    * meant for, so merging them would lose that pairing.
    */
   public static final int INDEX_K4 = 0;
   public static final int INDEX_M4 = 0;
   public static final int INDEX_P4 = 0;
   public static final int INDEX_Q4 = 1;
   public static final int INDEX_R4 = 2;
   /**
    * From here the constants come in equal-valued pairs: S3 and S5 are both 0, T3 and T5 both 1,
    * and so on up to Y3 and Y5, both 6. Z5 then carries the second series on to 7. Two equal
    * values do not mean the two constants serve the same array.
    */
   public static final int INDEX_S3 = 0;
   public static final int INDEX_S5 = 0;
   public static final int INDEX_T3 = 1;
   public static final int INDEX_T5 = 1;
   public static final int INDEX_U3 = 2;
   public static final int INDEX_U5 = 2;
   public static final int INDEX_V3 = 3;
   public static final int INDEX_V5 = 3;
   public static final int INDEX_W3 = 4;
   public static final int INDEX_W5 = 4;
   public static final int INDEX_X3 = 5;
   public static final int INDEX_X5 = 5;
   public static final int INDEX_Y3 = 6;
   public static final int INDEX_Y5 = 6;
   public static final int INDEX_Z5 = 7;
   public static final int INDEX_a6 = 8;
   public static final int INDEX_b5 = 0;
   public static final int INDEX_b6 = 9;
   public static final int INDEX_c5 = 2;
   public static final int INDEX_c6 = 10;
   public static final int INDEX_d6 = 12;
   public static final int INDEX_e6 = 14;
   /**
    * INDEX_f7 through INDEX_u7 run from 49 to 66, and no INDEX_ constant in this class equals 57
    * or 58 (m7 is 56 and n7 is 59). A position of 66 needs an array of at least 67 entries. Only
    * six arrays here are that long: STYLEABLE_D (127), STYLEABLE_l1 (124), STYLEABLE_o1 (122),
    * STYLEABLE_m1 (115), STYLEABLE_T1 (76) and STYLEABLE_h6 (67). In STYLEABLE_h6, 66 is exactly
    * the last slot.
    */
   public static final int INDEX_f7 = 49;
   public static final int INDEX_g6 = 0;
   public static final int INDEX_g7 = 50;
   public static final int INDEX_h7 = 51;
   public static final int INDEX_i6 = 0;
   public static final int INDEX_i7 = 52;
   /**
    * Constants that share a letter do not form one table. The j-named values are 1, 8, 17, 9, 1
    * and 53, and the k-named ones vary the same way, so the letter gives no clue to the position
    * or the array.
    */
   public static final int INDEX_j2 = 1;
   public static final int INDEX_j3 = 8;
   public static final int INDEX_j4 = 17;
   public static final int INDEX_j5 = 9;
   public static final int INDEX_j6 = 1;
   public static final int INDEX_j7 = 53;
   public static final int INDEX_k2 = 2;
   public static final int INDEX_k3 = 9;
   public static final int INDEX_k7 = 54;
   public static final int INDEX_l4 = 19;
   public static final int INDEX_l5 = 11;
   public static final int INDEX_m6 = 4;
   public static final int INDEX_m7 = 56;
   public static final int INDEX_n7 = 59;
   public static final int INDEX_o7 = 60;
   public static final int INDEX_p2 = 7;
   public static final int INDEX_p3 = 0;
   public static final int INDEX_p5 = 15;
   public static final int INDEX_p7 = 61;
   public static final int INDEX_q2 = 8;
   public static final int INDEX_q3 = 1;
   public static final int INDEX_q4 = 24;
   public static final int INDEX_q5 = 16;
   public static final int INDEX_q6 = 8;
   public static final int INDEX_q7 = 62;
   public static final int INDEX_r6 = 9;
   public static final int INDEX_r7 = 63;
   public static final int INDEX_s2 = 10;
   public static final int INDEX_s4 = 26;
   public static final int INDEX_s5 = 18;
   public static final int INDEX_s6 = 10;
   public static final int INDEX_s7 = 64;
   public static final int INDEX_t2 = 11;
   public static final int INDEX_t4 = 27;
   public static final int INDEX_t5 = 19;
   public static final int INDEX_t6 = 11;
   public static final int INDEX_t7 = 65;
   public static final int INDEX_u2 = 12;
   public static final int INDEX_u4 = 30;
   public static final int INDEX_u5 = 20;
   public static final int INDEX_u6 = 12;
   public static final int INDEX_u7 = 66;
   /**
    * STYLEABLE_b and STYLEABLE_c hold one id each, so 0 is the only position that reads from them,
    * and any non-zero index throws.
    */
   public static final int[] STYLEABLE_b = new int[]{
      16842931
   };
   public static final int[] STYLEABLE_c = new int[]{
      16843071
   };
   /**
    * An empty array: its length is 0, so every element read throws ArrayIndexOutOfBoundsException
    * and no index constant can address it. STYLEABLE_y below is empty in the same way, and two
    * separately created empty arrays are distinct objects even though their contents are equal.
    */
   public static final int[] STYLEABLE_d = new int[0];
   /**
    * Six ascending ids. The first two, 2130968651 and 2130968658, are also the first two of
    * STYLEABLE_a, so positions 0 and 1 name the same ids in both arrays. From position 2 on the
    * arrays diverge: 2130968808 here against 2130968659 there.
    */
   public static final int[] STYLEABLE_e = new int[]{
      2130968651,
      2130968658,
      2130968808,
      2130969113,
      2130969653,
      2130969802
   };
   public static final int[] STYLEABLE_f = new int[]{
      2130969019,
      2130969157
   };
   /**
    * Eight ids, the first numerically smaller than the rest, and like the other arrays here the
    * values ascend. If an id is added with that order kept, every id after it moves up one
    * position, so each index constant pointing at those later entries must also grow by one.
    */
   public static final int[] STYLEABLE_g = new int[]{
      16842994,
      2130968714,
      2130968717,
      2130969305,
      2130969306,
      2130969442,
      2130969590,
      2130969596
   };
   /**
    * These are the same six ids, in the same order, as STYLEABLE_K5 further down, yet the two are
    * distinct array objects. A store into one leaves the other unchanged, and they compare equal
    * only through Arrays.equals, never with ==.
    */
   public static final int[] STYLEABLE_h = new int[]{
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533
   };
   /**
    * INDEX_k5 is 10 and is declared right after STYLEABLE_h, but that array has only 6 entries.
    * Declaration order therefore does not pair an index with the array above it, and a position of
    * 10 needs an array of at least 11 entries.
    */
   public static final int INDEX_k5 = 10;
   /**
    * STYLEABLE_i ends with 16843161, STYLEABLE_j starts with it, and STYLEABLE_L5 holds only that
    * id. It sits at position 1, 0 and 0 respectively, another case where one id has different
    * positions.
    */
   public static final int[] STYLEABLE_i = new int[]{
      16842960,
      16843161
   };
   public static final int[] STYLEABLE_j = new int[]{
      16843161,
      16843849,
      16843850,
      16843851
   };
   /**
    * Eight ids, positions 0 to 7. The shared id 2130968991 appears here at position 3.
    */
   public static final int[] STYLEABLE_k = new int[]{
      16842964,
      16843919,
      16844096,
      2130968991,
      2130969020,
      2130969292,
      2130969293,
      2130969639
   };
   public static final int[] STYLEABLE_t = new int[]{
      2130969630,
      2130969631,
      2130969635,
      2130969636
   };
   public static final int[] STYLEABLE_u = new int[]{
      2130969287,
      2130969288,
      2130969289
   };
   public static final int[] STYLEABLE_y = new int[0];
   public static final int[] STYLEABLE_z = new int[]{
      16843033,
      2130969621,
      2130969786,
      2130969787
   };
   public static final int[] STYLEABLE_A = new int[]{
      16843074,
      2130969782,
      2130969783,
      2130969784
   };
   /**
    * STYLEABLE_B and STYLEABLE_C both begin with 16842804, which also opens STYLEABLE_i0,
    * STYLEABLE_z3, STYLEABLE_v7 and STYLEABLE_A7. Position 0 yields that same id in all six
    * arrays, while their higher positions hold different ids.
    */
   public static final int[] STYLEABLE_B = new int[]{
      16842804,
      16843117,
      16843118,
      16843119,
      16843120,
      16843666,
      16843667
   };
   /**
    * Twenty-two ids, with the last at position 21. Any index constant above 21 is out of range
    * here; for example, INDEX_E6 (22) would throw.
    */
   public static final int[] STYLEABLE_C = new int[]{
      16842804,
      2130968644,
      2130968645,
      2130968646,
      2130968647,
      2130968648,
      2130968970,
      2130968971,
      2130968972,
      2130968973,
      2130968975,
      2130968976,
      2130968977,
      2130968978,
      2130968995,
      2130969053,
      2130969091,
      2130969100,
      2130969203,
      2130969295,
      2130969701,
      2130969756
   };
   /**
    * The longest table in the class, with 127 ids at positions 0 to 126. Every index constant
    * here, the largest being INDEX_u7 at 66, stays within its bounds. That rules out only an
    * out-of-bounds failure, not a wrong pairing. The ids ascend but skip values (2130968590 is
    * followed by 2130968592), so a position cannot be worked out from an id by arithmetic, or the
    * other way round.
    */
   public static final int[] STYLEABLE_D = new int[]{
      16842839,
      16842926,
      2130968578,
      2130968579,
      2130968580,
      2130968581,
      2130968582,
      2130968583,
      2130968584,
      2130968585,
      2130968586,
      2130968587,
      2130968588,
      2130968589,
      2130968590,
      2130968592,
      2130968593,
      2130968594,
      2130968595,
      2130968596,
      2130968597,
      2130968598,
      2130968599,
      2130968600,
      2130968601,
      2130968602,
      2130968603,
      2130968604,
      2130968605,
      2130968606,
      2130968607,
      2130968608,
      2130968609,
      2130968610,
      2130968615,
      2130968618,
      2130968619,
      2130968620,
      2130968621,
      2130968643,
      2130968687,
      2130968706,
      2130968707,
      2130968708,
      2130968709,
      2130968710,
      2130968719,
      2130968720,
      2130968754,
      2130968765,
      2130968821,
      2130968822,
      2130968823,
      2130968825,
      2130968826,
      2130968827,
      2130968828,
      2130968846,
      2130968848,
      2130968859,
      2130968901,
      2130968945,
      2130968950,
      2130968951,
      2130968960,
      2130968965,
      2130968982,
      2130968983,
      2130968987,
      2130968988,
      2130968990,
      2130969126,
      2130969145,
      2130969301,
      2130969302,
      2130969303,
      2130969304,
      2130969307,
      2130969308,
      2130969309,
      2130969310,
      2130969311,
      2130969312,
      2130969313,
      2130969314,
      2130969315,
      2130969474,
      2130969475,
      2130969476,
      2130969498,
      2130969500,
      2130969526,
      2130969528,
      2130969529,
      2130969530,
      2130969554,
      2130969559,
      2130969561,
      2130969562,
      2130969607,
      2130969608,
      2130969665,
      2130969724,
      2130969726,
      2130969727,
      2130969728,
      2130969730,
      2130969731,
      2130969732,
      2130969733,
      2130969744,
      2130969745,
      2130969805,
      2130969806,
      2130969808,
      2130969809,
      2130969856,
      2130969871,
      2130969872,
      2130969873,
      2130969874,
      2130969875,
      2130969876,
      2130969877,
      2130969878,
      2130969879,
      2130969880
   };
   /**
    * Twelve ids, positions 0 to 11.
    */
   public static final int[] STYLEABLE_E = new int[]{
      2130968652,
      2130968662,
      2130968663,
      2130968665,
      2130968666,
      2130968667,
      2130969128,
      2130969129,
      2130969372,
      2130969453,
      2130969854,
      2130969855
   };
   /**
    * Nine ids, positions 0 to 8.
    */
   public static final int[] STYLEABLE_F = new int[]{
      16843065,
      2130969118,
      2130969152,
      2130969386,
      2130969579,
      2130969581,
      2130969817,
      2130969820,
      2130969825
   };
   /**
    * Sixteen ids. The id 2130968991 recurs here at position 1, and 2130968660 opens this array
    * while it sits at position 3 in STYLEABLE_I.
    */
   public static final int[] STYLEABLE_G = new int[]{
      2130968660,
      2130968991,
      2130969037,
      2130969038,
      2130969039,
      2130969040,
      2130969041,
      2130969042,
      2130969043,
      2130969121,
      2130969381,
      2130969445,
      2130969467,
      2130969469,
      2130969470,
      2130969540
   };
   public static final int[] STYLEABLE_H = new int[]{
      16843072,
      2130969169
   };
   /**
    * Twenty-two ids. Positions 13 to 19 hold exactly the seven ids of STYLEABLE_N1, in the same
    * order. A position p in STYLEABLE_N1 therefore names the same id as position p + 13 here; for
    * example, 2130969467 is at 3 there and at 16 here.
    */
   public static final int[] STYLEABLE_I = new int[]{
      16843039,
      16843040,
      16843840,
      2130968660,
      2130968674,
      2130968675,
      2130968676,
      2130968677,
      2130968678,
      2130968680,
      2130968681,
      2130968682,
      2130969107,
      2130969324,
      2130969325,
      2130969326,
      2130969467,
      2130969469,
      2130969470,
      2130969473,
      2130969566,
      2130969574
   };
   /**
    * STYLEABLE_e0 has one id, so only position 0 is valid. The next array, STYLEABLE_f0, has two,
    * positions 0 and 1.
    */
   public static final int[] STYLEABLE_e0 = new int[]{2130968627};
   public static final int[] STYLEABLE_f0 = new int[]{2130969525, 2130969577};
   /**
    * Thirteen ids. 2130968895 sits at position 10 here but at position 3 in STYLEABLE_Z4, because
    * that array also lists 2130968894, which this one omits.
    */
   public static final int[] STYLEABLE_g0 = new int[]{
      16843071,
      16843072,
      2130968730,
      2130968731,
      2130968732,
      2130968734,
      2130968735,
      2130968736,
      2130968892,
      2130968893,
      2130968895,
      2130968896,
      2130968898
   };
   public static final int[] STYLEABLE_h0 = new int[]{
      16843016,
      2130968751,
      2130968752,
      2130968753
   };
   /**
    * Forty-two ids, positions 0 to 41, so the larger constants such as INDEX_x4 (33) and INDEX_y4
    * (34) are still in range here.
    */
   public static final int[] STYLEABLE_i0 = new int[]{
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130968757,
      2130968758,
      2130968762,
      2130968763,
      2130968766,
      2130968767,
      2130968768,
      2130968770,
      2130968771,
      2130968772,
      2130968773,
      2130968774,
      2130968775,
      2130968776,
      2130968781,
      2130968782,
      2130968783,
      2130968785,
      2130968801,
      2130968802,
      2130968803,
      2130968804,
      2130968805,
      2130968806,
      2130968807,
      2130969007,
      2130969119,
      2130969132,
      2130969137,
      2130969542,
      2130969566,
      2130969574,
      2130969586,
      2130969746,
      2130969761
   };
   /**
    * Seven ids. 2130969563 is at position 4 and 2130969599 at position 6 here, while STYLEABLE_C2
    * holds the same two at positions 1 and 2.
    */
   public static final int[] STYLEABLE_Y0 = new int[]{
      2130968756,
      2130968777,
      2130968778,
      2130968779,
      2130969563,
      2130969597,
      2130969599
   };
   /**
    * Three short arrays, of three, two and three ids, whose only valid positions are 0 to 2 or 0
    * to 1.
    */
   public static final int[] STYLEABLE_Z0 = new int[]{2130969153, 2130969155, 2130969156};
   public static final int[] STYLEABLE_a1 = new int[]{2130968797, 2130968800};
   public static final int[] STYLEABLE_d1 = new int[]{2130968798, 2130969355, 2130969564};
   /**
    * INDEX_I7 is 7, larger than any position in the three-entry arrays just above it, which again
    * shows that placement in the class does not tie an index to its neighbour.
    */
   public static final int INDEX_I7 = 7;
   /**
    * Twenty-four ids, positions 0 to 23. The last is 2130969804.
    */
   public static final int[] STYLEABLE_h1 = new int[]{
      2130968812,
      2130968813,
      2130968814,
      2130968899,
      2130969022,
      2130969023,
      2130969024,
      2130969025,
      2130969026,
      2130969027,
      2130969028,
      2130969029,
      2130969036,
      2130969102,
      2130969376,
      2130969549,
      2130969551,
      2130969640,
      2130969788,
      2130969790,
      2130969791,
      2130969798,
      2130969801,
      2130969804
   };
   public static final int[] STYLEABLE_i1 = new int[]{2130969217, 2130969218};
   /**
    * Five ids, positions 0 to 4.
    */
   public static final int[] STYLEABLE_j1 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969199};
   public static final int[] STYLEABLE_k1 = new int[]{16843015, 2130968711, 2130968721, 2130968722};
   /**
    * One hundred twenty-four ids. STYLEABLE_l1, STYLEABLE_m1 and STYLEABLE_o1 share many ids, but
    * not at the same positions. For example, 16843071 is at position 11 here and in STYLEABLE_o1,
    * but at position 16 in STYLEABLE_m1. An index written for one of them reads an unrelated id
    * from another.
    */
   public static final int[] STYLEABLE_l1 = new int[]{
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968633,
      2130968634,
      2130968669,
      2130968670,
      2130968671,
      2130968749,
      2130968881,
      2130968882,
      2130968969,
      2130969071,
      2130969072,
      2130969073,
      2130969074,
      2130969075,
      2130969076,
      2130969077,
      2130969078,
      2130969079,
      2130969080,
      2130969081,
      2130969082,
      2130969083,
      2130969085,
      2130969086,
      2130969087,
      2130969088,
      2130969089,
      2130969109,
      2130969219,
      2130969220,
      2130969221,
      2130969222,
      2130969223,
      2130969224,
      2130969225,
      2130969226,
      2130969227,
      2130969228,
      2130969229,
      2130969230,
      2130969231,
      2130969232,
      2130969233,
      2130969234,
      2130969235,
      2130969236,
      2130969237,
      2130969238,
      2130969239,
      2130969240,
      2130969241,
      2130969242,
      2130969243,
      2130969244,
      2130969245,
      2130969246,
      2130969247,
      2130969248,
      2130969249,
      2130969250,
      2130969251,
      2130969252,
      2130969253,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969258,
      2130969259,
      2130969260,
      2130969261,
      2130969262,
      2130969263,
      2130969264,
      2130969266,
      2130969267,
      2130969271,
      2130969272,
      2130969273,
      2130969274,
      2130969275,
      2130969276,
      2130969277,
      2130969280,
      2130969291,
      2130969436,
      2130969437,
      2130969482,
      2130969490,
      2130969496,
      2130969520,
      2130969521,
      2130969522,
      2130969828,
      2130969830,
      2130969832,
      2130969861
   };
   /**
    * One hundred fifteen ids, positions 0 to 114. The early part adds ids such as 16842965 to
    * 16842969 that STYLEABLE_l1 lacks, which pushes every shared id that follows to a later
    * position.
    */
   public static final int[] STYLEABLE_m1 = new int[]{
      16842948,
      16842965,
      16842966,
      16842967,
      16842968,
      16842969,
      16842972,
      16842996,
      16842997,
      16842998,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843699,
      16843700,
      16843701,
      16843702,
      16843840,
      16844091,
      16844092,
      2130968669,
      2130968670,
      2130968671,
      2130968749,
      2130968789,
      2130968790,
      2130968791,
      2130968792,
      2130968793,
      2130968878,
      2130968881,
      2130968882,
      2130969071,
      2130969072,
      2130969073,
      2130969074,
      2130969075,
      2130969076,
      2130969077,
      2130969078,
      2130969079,
      2130969080,
      2130969081,
      2130969082,
      2130969083,
      2130969085,
      2130969086,
      2130969087,
      2130969088,
      2130969089,
      2130969109,
      2130969210,
      2130969219,
      2130969220,
      2130969221,
      2130969222,
      2130969223,
      2130969224,
      2130969225,
      2130969226,
      2130969227,
      2130969228,
      2130969229,
      2130969230,
      2130969231,
      2130969232,
      2130969233,
      2130969234,
      2130969235,
      2130969236,
      2130969237,
      2130969238,
      2130969239,
      2130969240,
      2130969241,
      2130969242,
      2130969243,
      2130969244,
      2130969245,
      2130969246,
      2130969247,
      2130969248,
      2130969249,
      2130969250,
      2130969251,
      2130969252,
      2130969253,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969258,
      2130969259,
      2130969260,
      2130969261,
      2130969262,
      2130969263,
      2130969264,
      2130969266,
      2130969267,
      2130969271,
      2130969272,
      2130969273,
      2130969274,
      2130969275,
      2130969276,
      2130969277,
      2130969280,
      2130969285,
      2130969291
   };
   /**
    * Two ids, positions 0 and 1.
    */
   public static final int[] STYLEABLE_n1 = new int[]{2130968884, 2130969495};
   /**
    * One hundred twenty-two ids. It holds 16843189 and 16843190, which STYLEABLE_l1 lacks, so
    * 16843551 sits at position 15 here but at 13 there. It also omits 2130969237 and 2130969260,
    * which that array has, so the offset between the two changes more than once along the array.
    */
   public static final int[] STYLEABLE_o1 = new int[]{
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843189,
      16843190,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968633,
      2130968634,
      2130968669,
      2130968670,
      2130968671,
      2130968749,
      2130968877,
      2130968881,
      2130968882,
      2130968944,
      2130968969,
      2130969071,
      2130969072,
      2130969073,
      2130969074,
      2130969075,
      2130969076,
      2130969077,
      2130969078,
      2130969079,
      2130969080,
      2130969081,
      2130969082,
      2130969083,
      2130969085,
      2130969086,
      2130969087,
      2130969088,
      2130969089,
      2130969109,
      2130969219,
      2130969220,
      2130969221,
      2130969222,
      2130969223,
      2130969224,
      2130969225,
      2130969226,
      2130969227,
      2130969228,
      2130969229,
      2130969230,
      2130969231,
      2130969232,
      2130969233,
      2130969234,
      2130969235,
      2130969236,
      2130969238,
      2130969239,
      2130969240,
      2130969241,
      2130969242,
      2130969243,
      2130969244,
      2130969245,
      2130969246,
      2130969247,
      2130969248,
      2130969249,
      2130969250,
      2130969251,
      2130969252,
      2130969253,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969258,
      2130969259,
      2130969261,
      2130969262,
      2130969263,
      2130969264,
      2130969266,
      2130969267,
      2130969271,
      2130969272,
      2130969273,
      2130969274,
      2130969275,
      2130969276,
      2130969277,
      2130969280,
      2130969291,
      2130969436,
      2130969437,
      2130969482,
      2130969490,
      2130969496,
      2130969522,
      2130969830,
      2130969832
   };
   /**
    * STYLEABLE_p1 has two ids. STYLEABLE_q1, next, has seven, starting with 16842931, the same
    * single id held by STYLEABLE_b.
    */
   public static final int[] STYLEABLE_p1 = new int[]{2130969198, 2130969638};
   public static final int[] STYLEABLE_q1 = new int[]{16842931, 2130969214, 2130969215, 2130969216, 2130969265, 2130969278, 2130969279};
   /**
    * Eleven ids, positions 0 to 10.
    */
   public static final int[] STYLEABLE_r1 = new int[]{
      2130968641,
      2130968923,
      2130968924,
      2130968925,
      2130968926,
      2130968927,
      2130968928,
      2130968930,
      2130968931,
      2130968932,
      2130969383
   };
   /**
    * Eight ids, positions 0 to 7.
    */
   public static final int[] STYLEABLE_s1 = new int[]{
      2130968639,
      2130968640,
      2130968668,
      2130968820,
      2130968974,
      2130969106,
      2130969606,
      2130969767
   };
   public static final int[] STYLEABLE_t1 = new int[]{2130968991};
   /**
    * STYLEABLE_t1 has the single id 2130968991 at position 0. STYLEABLE_u1 holds the same id at
    * position 1 among six ids.
    */
   public static final int[] STYLEABLE_u1 = new int[]{2130968811, 2130968991, 2130969030, 2130969119, 2130969586, 2130969591};
   public static final int[] STYLEABLE_v1 = new int[]{2130968672, 2130968673};
   /**
    * Seventeen ids, positions 0 to 16.
    */
   public static final int[] STYLEABLE_y1 = new int[]{
      16842766,
      2130968660,
      2130968661,
      2130968686,
      2130968991,
      2130969007,
      2130969044,
      2130969045,
      2130969119,
      2130969130,
      2130969374,
      2130969516,
      2130969542,
      2130969566,
      2130969574,
      2130969586,
      2130969848
   };
   /**
    * STYLEABLE_z1 is STYLEABLE_v1 without its last id. Position 0 matches in both, and position 1
    * exists only in STYLEABLE_v1.
    */
   public static final int[] STYLEABLE_z1 = new int[]{2130968672};
   public static final int[] STYLEABLE_B1 = new int[]{2130969186, 2130969296};
   public static final int[] STYLEABLE_C1 = new int[]{
      2130969092,
      2130969093,
      2130969094,
      2130969095,
      2130969096,
      2130969097,
      2130969098
   };
   public static final int[] STYLEABLE_D1 = new int[]{
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969090,
      2130969099,
      2130969100,
      2130969101,
      2130969837
   };
   public static final int[] STYLEABLE_E1 = new int[]{16843017, 16843264, 2130969103};
   /**
    * STYLEABLE_I1 and STYLEABLE_J1 differ only in the middle id of STYLEABLE_I1. Because of that,
    * 16842961 is at position 2 in STYLEABLE_I1 and at position 1 in STYLEABLE_J1.
    */
   public static final int[] STYLEABLE_I1 = new int[]{16842755, 16842960, 16842961};
   public static final int[] STYLEABLE_J1 = new int[]{16842755, 16842961};
   /**
    * Twelve ids, positions 0 to 11.
    */
   public static final int[] STYLEABLE_K1 = new int[]{
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
   };
   public static final int[] STYLEABLE_L1 = new int[]{16843173, 16844052};
   /**
    * Fourteen ids, positions 0 to 13.
    */
   public static final int[] STYLEABLE_M1 = new int[]{
      2130968630,
      2130968683,
      2130968705,
      2130968900,
      2130968920,
      2130969146,
      2130969147,
      2130969148,
      2130969149,
      2130969465,
      2130969544,
      2130969545,
      2130969546,
      2130969863
   };
   /**
    * Seven ids, identical in order to positions 13 to 19 of STYLEABLE_I. Adding an id to either
    * array breaks that alignment unless the other is changed to match.
    */
   public static final int[] STYLEABLE_N1 = new int[]{
      2130969324,
      2130969325,
      2130969326,
      2130969467,
      2130969469,
      2130969470,
      2130969473
   };
   /**
    * Nineteen ids, positions 0 to 18.
    */
   public static final int[] STYLEABLE_O1 = new int[]{
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968922,
      2130969105,
      2130969436,
      2130969438,
      2130969828,
      2130969830,
      2130969832
   };
   /**
    * INDEX_S2 (2) and INDEX_T4 (4) sit between two array declarations, and their values give no
    * hint of which array they serve.
    */
   public static final int INDEX_S2 = 2;
   public static final int INDEX_T4 = 4;
   /**
    * STYLEABLE_P1 and STYLEABLE_R1 both have 21 ids and agree at positions 0 to 15. After that
    * they diverge: this array holds 2130969865 to 2130969869, while STYLEABLE_R1 holds 2130969864
    * to 2130969868. So 2130969865 is at position 16 here but at 17 there.
    */
   public static final int[] STYLEABLE_P1 = new int[]{
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968922,
      2130969105,
      2130969436,
      2130969438,
      2130969830,
      2130969832,
      2130969865,
      2130969866,
      2130969867,
      2130969868,
      2130969869
   };
   /**
    * Twelve ids, positions 0 to 11.
    */
   public static final int[] STYLEABLE_Q1 = new int[]{
      2130968922,
      2130968969,
      2130969105,
      2130969196,
      2130969438,
      2130969482,
      2130969484,
      2130969485,
      2130969486,
      2130969487,
      2130969600,
      2130969830
   };
   public static final int[] STYLEABLE_R1 = new int[]{
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968922,
      2130969105,
      2130969436,
      2130969438,
      2130969830,
      2130969832,
      2130969864,
      2130969865,
      2130969866,
      2130969867,
      2130969868
   };
   /**
    * Thirteen ids, positions 0 to 12.
    */
   public static final int[] STYLEABLE_S1 = new int[]{
      2130969105,
      2130969438,
      2130969439,
      2130969440,
      2130969455,
      2130969457,
      2130969458,
      2130969834,
      2130969835,
      2130969836,
      2130969858,
      2130969859,
      2130969860
   };
   /**
    * Seventy-six ids, positions 0 to 75. It skips 2130969253, which STYLEABLE_l1 and STYLEABLE_m1
    * contain, so every id after that gap sits at a different offset than in those arrays.
    */
   public static final int[] STYLEABLE_T1 = new int[]{
      16842948,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843701,
      16843702,
      2130968669,
      2130968670,
      2130968671,
      2130968749,
      2130968881,
      2130968882,
      2130969109,
      2130969219,
      2130969220,
      2130969221,
      2130969222,
      2130969223,
      2130969224,
      2130969225,
      2130969226,
      2130969227,
      2130969228,
      2130969229,
      2130969230,
      2130969231,
      2130969232,
      2130969233,
      2130969234,
      2130969235,
      2130969236,
      2130969237,
      2130969238,
      2130969239,
      2130969240,
      2130969241,
      2130969242,
      2130969243,
      2130969244,
      2130969245,
      2130969246,
      2130969247,
      2130969248,
      2130969249,
      2130969250,
      2130969251,
      2130969252,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969258,
      2130969259,
      2130969260,
      2130969261,
      2130969262,
      2130969263,
      2130969264,
      2130969266,
      2130969267,
      2130969271,
      2130969272,
      2130969273,
      2130969274,
      2130969275,
      2130969276,
      2130969277,
      2130969280,
      2130969291,
      2130969373,
      2130969378,
      2130969385,
      2130969389
   };
   /**
    * Nine ids, positions 0 to 8.
    */
   public static final int[] STYLEABLE_U1 = new int[]{
      16842927,
      16842948,
      16843046,
      16843047,
      16843048,
      2130968955,
      2130968963,
      2130969379,
      2130969585
   };
   /**
    * A run of short arrays of two to six ids. Each has its own small range of valid positions,
    * starting at 0.
    */
   public static final int[] STYLEABLE_V1 = new int[]{16842931, 16842996, 16842997, 16843137};
   public static final int[] STYLEABLE_W1 = new int[]{2130969150, 2130969154};
   public static final int[] STYLEABLE_X1 = new int[]{16843436, 16843437};
   public static final int[] STYLEABLE_Y1 = new int[]{2130968653, 2130968654, 2130968655, 2130968656};
   public static final int[] STYLEABLE_Z1 = new int[]{
      2130969327,
      2130969328,
      2130969329,
      2130969330,
      2130969331,
      2130969332
   };
   public static final int[] STYLEABLE_a2 = new int[]{16843296, 16843916, 2130969592, 2130969593, 2130969594, 2130969595};
   /**
    * Twenty-two ids, positions 0 to 21.
    */
   public static final int[] STYLEABLE_h2 = new int[]{
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130968660,
      2130968661,
      2130968908,
      2130968991,
      2130969131,
      2130969133,
      2130969134,
      2130969135,
      2130969138,
      2130969139,
      2130969542,
      2130969566,
      2130969574,
      2130969641,
      2130969642,
      2130969803
   };
   /**
    * Three ids, which STYLEABLE_Y0 also contains at positions 0 (not this first id), 4 and 6. Only
    * the last two are shared, at different positions there.
    */
   public static final int[] STYLEABLE_C2 = new int[]{2130968755, 2130969563, 2130969599};
   /**
    * STYLEABLE_G2 and STYLEABLE_P2 have ten ids each, positions 0 to 9.
    */
   public static final int[] STYLEABLE_G2 = new int[]{
      16843277,
      2130968933,
      2130968934,
      2130968935,
      2130968936,
      2130969452,
      2130969527,
      2130969881,
      2130969882,
      2130969883
   };
   public static final int[] STYLEABLE_P2 = new int[]{
      16843191,
      16843192,
      16843193,
      16843194,
      2130969167,
      2130969179,
      2130969180,
      2130969187,
      2130969188,
      2130969192
   };
   /**
    * Thirteen ids, positions 0 to 12.
    */
   public static final int[] STYLEABLE_a3 = new int[]{
      16843237,
      2130968733,
      2130968757,
      2130968759,
      2130968760,
      2130968761,
      2130968762,
      2130969542,
      2130969566,
      2130969574,
      2130969632,
      2130969641,
      2130969642
   };
   /**
    * Eleven ids. Both ids of STYLEABLE_o3 appear here, at positions 5 and 10, and the single id of
    * STYLEABLE_O5 also sits at position 10.
    */
   public static final int[] STYLEABLE_b3 = new int[]{
      16843015,
      2130968711,
      2130968713,
      2130968715,
      2130968716,
      2130968721,
      2130968748,
      2130968764,
      2130969010,
      2130969016,
      2130969849
   };
   /**
    * Many small arrays of two to six ids follow, and each is read only with positions below its
    * own length.
    */
   public static final int[] STYLEABLE_m3 = new int[]{2130969633, 2130969634};
   public static final int[] STYLEABLE_n3 = new int[]{2130968956, 2130968961, 2130968962, 2130968964, 2130969204};
   public static final int[] STYLEABLE_o3 = new int[]{2130968721, 2130969849};
   public static final int[] STYLEABLE_r3 = new int[]{2130969566, 2130969574};
   public static final int[] STYLEABLE_u3 = new int[]{2130969770, 2130969771, 2130969772, 2130969821, 2130969822, 2130969823};
   public static final int[] STYLEABLE_v3 = new int[]{16843958, 16844159, 2130969295};
   public static final int[] STYLEABLE_z3 = new int[]{16842804, 16844159, 2130969295};
   public static final int[] STYLEABLE_D3 = new int[]{2130968799, 2130969197};
   public static final int[] STYLEABLE_E3 = new int[]{2130969318, 2130969320, 2130969445, 2130969650, 2130969789};
   public static final int[] STYLEABLE_F3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   /**
    * Twenty-three ids, positions 0 to 22.
    */
   public static final int[] STYLEABLE_G3 = new int[]{
      16842754,
      16842766,
      16842960,
      16843014,
      16843156,
      16843230,
      16843231,
      16843233,
      16843234,
      16843235,
      16843236,
      16843237,
      16843375,
      2130968591,
      2130968611,
      2130968613,
      2130968629,
      2130968885,
      2130969138,
      2130969139,
      2130969454,
      2130969580,
      2130969811
   };
   /**
    * Nine ids, positions 0 to 8.
    */
   public static final int[] STYLEABLE_H3 = new int[]{
      16842926,
      16843052,
      16843053,
      16843054,
      16843055,
      16843056,
      16843057,
      2130969515,
      2130969643
   };
   public static final int[] STYLEABLE_I3 = new int[]{2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395};
   public static final int[] STYLEABLE_J3 = new int[]{
      2130968633,
      2130968634,
      2130968969,
      2130969435,
      2130969437,
      2130969482,
      2130969520,
      2130969521,
      2130969522,
      2130969830
   };
   public static final int[] STYLEABLE_K3 = new int[]{2130969456, 2130969459};
   public static final int[] STYLEABLE_L3 = new int[]{2130968637, 2130968921, 2130969210, 2130969396, 2130969436, 2130969587};
   public static final int[] STYLEABLE_M3 = new int[]{2130968937, 2130969211};
   public static final int[] STYLEABLE_N3 = new int[]{2130969698, 2130969699, 2130969700};
   public static final int[] STYLEABLE_O3 = new int[]{16843093, 16843097, 16843173, 2130969323, 2130969566};
   /**
    * Fourteen ids, positions 0 to 13.
    */
   public static final int[] STYLEABLE_P3 = new int[]{
      2130968660,
      2130968991,
      2130969165,
      2130969166,
      2130969171,
      2130969172,
      2130969176,
      2130969177,
      2130969178,
      2130969190,
      2130969191,
      2130969192,
      2130969202,
      2130969380
   };
   public static final int[] STYLEABLE_Q3 = new int[]{2130969112, 2130969174, 2130969382, 2130969467, 2130969473};
   /**
    * INDEX_m2 (4) and INDEX_n6 (5) are declared between arrays, not next to the array they index.
    */
   public static final int INDEX_m2 = 4;
   public static final int INDEX_n6 = 5;
   /**
    * Thirty-five ids, positions 0 to 34, so INDEX_y4 (34) falls exactly on its last slot.
    */
   public static final int[] STYLEABLE_R3 = new int[]{
      16842931,
      16842964,
      16842973,
      16843039,
      2130968689,
      2130968961,
      2130968962,
      2130968980,
      2130968991,
      2130969112,
      2130969166,
      2130969168,
      2130969170,
      2130969171,
      2130969172,
      2130969173,
      2130969178,
      2130969179,
      2130969180,
      2130969181,
      2130969182,
      2130969183,
      2130969184,
      2130969185,
      2130969189,
      2130969192,
      2130969193,
      2130969380,
      2130969566,
      2130969574,
      2130969644,
      2130969645,
      2130969646,
      2130969647,
      2130969812
   };
   public static final int[] STYLEABLE_z4 = new int[]{2130968796, 2130969697};
   /**
    * Nineteen ids, positions 0 to 18.
    */
   public static final int[] STYLEABLE_A4 = new int[]{
      2130968642,
      2130968966,
      2130968967,
      2130968968,
      2130969294,
      2130969369,
      2130969377,
      2130969441,
      2130969450,
      2130969461,
      2130969543,
      2130969614,
      2130969615,
      2130969616,
      2130969617,
      2130969618,
      2130969813,
      2130969814,
      2130969815
   };
   public static final int[] STYLEABLE_B4 = new int[]{16843126, 16843465, 2130969464};
   public static final int[] STYLEABLE_C4 = new int[]{2130969629};
   public static final int[] STYLEABLE_D4 = new int[]{16842972, 16843551, 2130969253, 2130969436, 2130969861};
   public static final int[] STYLEABLE_E4 = new int[]{2130969355};
   public static final int[] STYLEABLE_G4 = new int[]{2130969387, 2130969853};
   public static final int[] STYLEABLE_H4 = new int[]{2130969466, 2130969472};
   /**
    * Twelve ids, positions 0 to 11.
    */
   public static final int[] STYLEABLE_I4 = new int[]{
      16842948,
      16842987,
      16842993,
      2130969046,
      2130969047,
      2130969048,
      2130969049,
      2130969050,
      2130969212,
      2130969541,
      2130969605,
      2130969622
   };
   public static final int[] STYLEABLE_J4 = new int[]{2130969159};
   public static final int[] STYLEABLE_L4 = new int[]{2130968679};
   /**
    * Seventeen ids, positions 0 to 16.
    */
   public static final int[] STYLEABLE_N4 = new int[]{
      16842970,
      16843039,
      16843296,
      16843364,
      2130968801,
      2130968876,
      2130968938,
      2130969108,
      2130969140,
      2130969209,
      2130969523,
      2130969524,
      2130969552,
      2130969553,
      2130969648,
      2130969657,
      2130969862
   };
   /**
    * Ten ids. The run of values skips 2130968908, which appears in STYLEABLE_h2 instead.
    */
   public static final int[] STYLEABLE_O4 = new int[]{
      2130968903,
      2130968904,
      2130968905,
      2130968906,
      2130968907,
      2130968909,
      2130968910,
      2130968911,
      2130968912,
      2130968913
   };
   /**
    * Eleven ids, positions 0 to 10.
    */
   public static final int[] STYLEABLE_Z4 = new int[]{
      2130968892,
      2130968893,
      2130968894,
      2130968895,
      2130968896,
      2130968897,
      2130968898,
      2130969566,
      2130969574,
      2130969641,
      2130969642
   };
   /**
    * Twenty-two ids, positions 0 to 21.
    */
   public static final int[] STYLEABLE_a5 = new int[]{
      16842766,
      16842788,
      16843078,
      16843486,
      16843487,
      2130969110,
      2130969111,
      2130969200,
      2130969201,
      2130969768,
      2130969769,
      2130969773,
      2130969774,
      2130969775,
      2130969779,
      2130969780,
      2130969781,
      2130969785,
      2130969817,
      2130969818,
      2130969819,
      2130969824
   };
   public static final int[] STYLEABLE_w5 = new int[]{2130969602, 2130969603, 2130969604};
   /**
    * Ten ids, positions 0 to 9.
    */
   public static final int[] STYLEABLE_x5 = new int[]{
      16843039,
      2130968612,
      2130968635,
      2130968657,
      2130968660,
      2130968661,
      2130968991,
      2130969370,
      2130969566,
      2130969574
   };
   /**
    * Arrays of one to six ids. STYLEABLE_K5 repeats the contents of STYLEABLE_h as a separate
    * object.
    */
   public static final int[] STYLEABLE_I5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969499};
   public static final int[] STYLEABLE_J5 = new int[]{16842960, 2130968883};
   public static final int[] STYLEABLE_K5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static final int[] STYLEABLE_L5 = new int[]{16843161};
   public static final int[] STYLEABLE_M5 = new int[]{2130968939};
   public static final int[] STYLEABLE_N5 = new int[]{
      16843044,
      16843045,
      16843074,
      2130969589,
      2130969613,
      2130969661,
      2130969662,
      2130969666,
      2130969776,
      2130969777,
      2130969778,
      2130969816,
      2130969826,
      2130969827
   };
   public static final int[] STYLEABLE_O5 = new int[]{2130969849};
   public static final int[] STYLEABLE_P5 = new int[]{16842754, 16842994, 16843087};
   /**
    * Twenty-six ids that ascend mostly by one but skip 2130969691 and 2130969693, so position and
    * id do not differ by a fixed offset past position 21.
    */
   public static final int[] STYLEABLE_Q5 = new int[]{
      2130969669,
      2130969670,
      2130969671,
      2130969672,
      2130969673,
      2130969674,
      2130969675,
      2130969676,
      2130969677,
      2130969678,
      2130969679,
      2130969680,
      2130969681,
      2130969682,
      2130969683,
      2130969684,
      2130969685,
      2130969686,
      2130969687,
      2130969688,
      2130969689,
      2130969690,
      2130969692,
      2130969694,
      2130969695,
      2130969696
   };
   /**
    * INDEX_z5 is 1.
    */
   public static final int INDEX_z5 = 1;
   /**
    * Sixteen ids, positions 0 to 15.
    */
   public static final int[] STYLEABLE_R5 = new int[]{
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130969091,
      2130969100,
      2130969701,
      2130969756
   };
   public static final int[] STYLEABLE_f6 = new int[]{2130969751};
   /**
    * INDEX_x4 (33) needs an array of at least 34 entries. Only STYLEABLE_D, STYLEABLE_i0,
    * STYLEABLE_l1, STYLEABLE_m1, STYLEABLE_o1, STYLEABLE_T1, STYLEABLE_R3 and STYLEABLE_h6 are
    * that long.
    */
   public static final int INDEX_g1 = 2;
   public static final int INDEX_g2 = 5;
   public static final int INDEX_x4 = 33;
   /**
    * Sixty-seven ids, positions 0 to 66, so the largest index constant in the class, INDEX_u7
    * (66), lands exactly on its last entry.
    */
   public static final int[] STYLEABLE_h6 = new int[]{
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130968694,
      2130968695,
      2130968696,
      2130968697,
      2130968698,
      2130968699,
      2130968700,
      2130968701,
      2130968702,
      2130968703,
      2130968704,
      2130968914,
      2130968915,
      2130968916,
      2130968917,
      2130968918,
      2130968919,
      2130968999,
      2130969000,
      2130969001,
      2130969002,
      2130969003,
      2130969004,
      2130969011,
      2130969012,
      2130969013,
      2130969014,
      2130969015,
      2130969017,
      2130969018,
      2130969021,
      2130969114,
      2130969115,
      2130969116,
      2130969117,
      2130969122,
      2130969123,
      2130969124,
      2130969125,
      2130969477,
      2130969478,
      2130969479,
      2130969480,
      2130969481,
      2130969492,
      2130969493,
      2130969494,
      2130969512,
      2130969513,
      2130969514,
      2130969566,
      2130969574,
      2130969624,
      2130969625,
      2130969626,
      2130969627,
      2130969628,
      2130969654,
      2130969655,
      2130969656
   };
   public static final int[] STYLEABLE_v7 = new int[]{16842804, 2130969005, 2130969006};
   /**
    * Thirty ids. Its entries from position 5 to 10 are the ids at positions 3 to 8 of STYLEABLE_a,
    * so the same id is two places later here.
    */
   public static final int[] STYLEABLE_z7 = new int[]{
      16842927,
      16843072,
      2130968712,
      2130968809,
      2130968810,
      2130968886,
      2130968887,
      2130968888,
      2130968889,
      2130968890,
      2130968891,
      2130969317,
      2130969319,
      2130969371,
      2130969380,
      2130969443,
      2130969444,
      2130969499,
      2130969649,
      2130969651,
      2130969652,
      2130969788,
      2130969792,
      2130969793,
      2130969794,
      2130969795,
      2130969796,
      2130969797,
      2130969799,
      2130969800
   };
   /**
    * Eight ids, positions 0 to 7.
    */
   public static final int[] STYLEABLE_A7 = new int[]{
      16842804,
      16842904,
      16842965,
      16842998,
      16843071,
      16843072,
      16843087,
      2130968660
   };
   /**
    * Twelve ids and, next, eleven ids. The largest valid positions are 11 and 10.
    */
   public static final int[] STYLEABLE_J7 = new int[]{
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130969828
   };
   public static final int[] STYLEABLE_K7 = new int[]{
      16842960,
      2130968649,
      2130968879,
      2130968880,
      2130968985,
      2130969211,
      2130969433,
      2130969482,
      2130969623,
      2130969829,
      2130969831
   };
   public static final int[] STYLEABLE_L7 = new int[]{2130968883, 2130969536, 2130969537, 2130969538, 2130969539};
   public static final int[] STYLEABLE_M7 = new int[]{16842752, 16842970, 2130969468, 2130969471, 2130969766};
   public static final int[] STYLEABLE_N7 = new int[]{16842964, 2130968660, 2130968661};
   public static final int[] STYLEABLE_O7 = new int[]{16842948};
   public static final int[] STYLEABLE_P7 = new int[]{16842960, 16842994, 16842995};
   /**
    * From here the index constants are declared in name order rather than value order, and equal
    * values recur across many names.
    */
   public static final int INDEX_A2 = 20;
   public static final int INDEX_a0 = 17;
   public static final int INDEX_A3 = 0;
   public static final int INDEX_A5 = 2;
   public static final int INDEX_A6 = 18;
   public static final int INDEX_B0 = 18;
   public static final int INDEX_B2 = 21;
   public static final int INDEX_B5 = 3;
   public static final int INDEX_B6 = 19;
   public static final int INDEX_B7 = 0;
   public static final int INDEX_C0 = 19;
   public static final int INDEX_C5 = 4;
   public static final int INDEX_C6 = 20;
   public static final int INDEX_C7 = 1;
   public static final int INDEX_D0 = 20;
   public static final int INDEX_D2 = 0;
   public static final int INDEX_D5 = 5;
   public static final int INDEX_D6 = 21;
   public static final int INDEX_D7 = 2;
   public static final int INDEX_E0 = 21;
   public static final int INDEX_E2 = 1;
   public static final int INDEX_E5 = 6;
   public static final int INDEX_E6 = 22;
   public static final int INDEX_E7 = 3;
   public static final int INDEX_F0 = 22;
   public static final int INDEX_F1 = 0;
   public static final int INDEX_F2 = 2;
   public static final int INDEX_F5 = 7;
   public static final int INDEX_F6 = 23;
   public static final int INDEX_F7 = 4;
   public static final int INDEX_G0 = 23;
   public static final int INDEX_G1 = 1;
   public static final int INDEX_G5 = 8;
   public static final int INDEX_G6 = 24;
   public static final int INDEX_G7 = 5;
   public static final int INDEX_H0 = 24;
   public static final int INDEX_H1 = 2;
   public static final int INDEX_H2 = 1;
   public static final int INDEX_H5 = 9;
   public static final int INDEX_H6 = 25;
   public static final int INDEX_H7 = 6;
   public static final int INDEX_I0 = 25;
   public static final int INDEX_I2 = 2;
   public static final int INDEX_I6 = 26;
   /**
    * The single-letter uppercase constants INDEX_J to INDEX_Z climb by one, from 0 up to 16, with
    * no gaps.
    */
   public static final int INDEX_J = 0;
   public static final int INDEX_J0 = 26;
   public static final int INDEX_J2 = 3;
   public static final int INDEX_J6 = 27;
   public static final int INDEX_K = 1;
   public static final int INDEX_K0 = 27;
   public static final int INDEX_K2 = 4;
   public static final int INDEX_K6 = 28;
   public static final int INDEX_L = 2;
   public static final int INDEX_L0 = 28;
   public static final int INDEX_L2 = 6;
   public static final int INDEX_L6 = 29;
   public static final int INDEX_M = 3;
   public static final int INDEX_M0 = 29;
   public static final int INDEX_M2 = 7;
   public static final int INDEX_M6 = 30;
   public static final int INDEX_N = 4;
   public static final int INDEX_N0 = 30;
   public static final int INDEX_N2 = 8;
   public static final int INDEX_N6 = 31;
   public static final int INDEX_O = 5;
   public static final int INDEX_O0 = 31;
   public static final int INDEX_O2 = 9;
   public static final int INDEX_O6 = 32;
   public static final int INDEX_P = 6;
   public static final int INDEX_P0 = 32;
   public static final int INDEX_P6 = 33;
   public static final int INDEX_Q = 7;
   public static final int INDEX_Q0 = 33;
   public static final int INDEX_Q2 = 0;
   public static final int INDEX_Q6 = 34;
   public static final int INDEX_R = 8;
   public static final int INDEX_R0 = 34;
   public static final int INDEX_R2 = 1;
   public static final int INDEX_R6 = 35;
   public static final int INDEX_S = 9;
   public static final int INDEX_S0 = 35;
   public static final int INDEX_S6 = 36;
   public static final int INDEX_T = 10;
   public static final int INDEX_T0 = 36;
   public static final int INDEX_T6 = 37;
   public static final int INDEX_U = 11;
   public static final int INDEX_U0 = 37;
   public static final int INDEX_U6 = 38;
   public static final int INDEX_V = 12;
   /**
    * The uppercase constants ending in 0 climb by one from INDEX_B0 (18) to INDEX_U0 (37), then
    * jump to INDEX_V0 at 39, so that series has no entry at 38. INDEX_U6 does take 38.
    */
   public static final int INDEX_V0 = 39;
   public static final int INDEX_V6 = 39;
   public static final int INDEX_W = 13;
   public static final int INDEX_W0 = 40;
   public static final int INDEX_W6 = 40;
   public static final int INDEX_X = 14;
   public static final int INDEX_X0 = 41;
   public static final int INDEX_X6 = 41;
   public static final int INDEX_Y = 15;
   public static final int INDEX_Y6 = 42;
   public static final int INDEX_Z = 16;
   public static final int INDEX_Z6 = 43;
   /**
    * INDEX_A0 and INDEX_a0 are both 17, yet Java names are case-sensitive, so they are separate
    * constants.
    */
   public static final int INDEX_A0 = 17;
   public static final int INDEX_F4 = 0;
   public static final int INDEX_S4 = 3;
   public static final int INDEX_T2 = 3;
   public static final int INDEX_U2 = 4;
   public static final int INDEX_U4 = 5;
   public static final int INDEX_V2 = 5;
   public static final int INDEX_V4 = 6;
   public static final int INDEX_W2 = 6;
   public static final int INDEX_W4 = 7;
   public static final int INDEX_X2 = 7;
   public static final int INDEX_X4 = 8;
   public static final int INDEX_Y2 = 8;
   public static final int INDEX_Y4 = 9;
   public static final int INDEX_Z2 = 9;
   public static final int INDEX_Z3 = 7;
   public static final int INDEX_a4 = 8;
   /**
    * INDEX_a7 to INDEX_e7 run from 44 to 48, right after INDEX_Z6 (43). Together with the
    * 6-suffixed uppercase constants from INDEX_A6 (18) and INDEX_f7 to INDEX_u7, they cover every
    * position from 18 to 66 except 57 and 58.
    */
   public static final int INDEX_a7 = 44;
   public static final int INDEX_b0 = 18;
   public static final int INDEX_b1 = 0;
   public static final int INDEX_b2 = 0;
   public static final int INDEX_b4 = 9;
   public static final int INDEX_b7 = 45;
   public static final int INDEX_c0 = 19;
   public static final int INDEX_c1 = 1;
   public static final int INDEX_c2 = 1;
   /**
    * INDEX_c3 is 0 while INDEX_C3 is 2, so names that differ only in letter case can also hold
    * different values.
    */
   public static final int INDEX_c3 = 0;
   public static final int INDEX_c4 = 10;
   public static final int INDEX_c7 = 46;
   public static final int INDEX_d0 = 20;
   public static final int INDEX_d2 = 2;
   public static final int INDEX_d3 = 1;
   public static final int INDEX_d4 = 11;
   public static final int INDEX_d5 = 3;
   public static final int INDEX_d7 = 47;
   public static final int INDEX_e1 = 0;
   public static final int INDEX_e2 = 3;
   public static final int INDEX_e3 = 2;
   public static final int INDEX_e4 = 12;
   public static final int INDEX_e5 = 4;
   public static final int INDEX_e7 = 48;
   public static final int INDEX_f1 = 1;
   public static final int INDEX_f2 = 4;
   public static final int INDEX_f3 = 3;
   public static final int INDEX_f4 = 13;
   public static final int INDEX_f5 = 5;
   public static final int INDEX_g3 = 4;
   public static final int INDEX_g4 = 14;
   public static final int INDEX_g5 = 6;
   public static final int INDEX_h3 = 6;
   public static final int INDEX_h4 = 15;
   public static final int INDEX_h5 = 7;
   public static final int INDEX_i2 = 0;
   public static final int INDEX_i3 = 7;
   public static final int INDEX_i4 = 16;
   public static final int INDEX_i5 = 8;
   /**
    * INDEX_j0 to INDEX_z0 run from 0 to 16, and INDEX_a0 to INDEX_d0 continue the same count from
    * 17 to 20.
    */
   public static final int INDEX_j0 = 0;
   public static final int INDEX_k0 = 1;
   public static final int INDEX_k4 = 18;
   public static final int INDEX_k6 = 2;
   /**
    * INDEX_l to INDEX_s run from 0 to 7, and INDEX_v to INDEX_x restart at 0.
    */
   public static final int INDEX_l = 0;
   public static final int INDEX_l0 = 2;
   public static final int INDEX_l2 = 3;
   public static final int INDEX_l3 = 10;
   public static final int INDEX_l6 = 3;
   public static final int INDEX_l7 = 55;
   public static final int INDEX_m = 1;
   public static final int INDEX_m0 = 3;
   public static final int INDEX_m4 = 20;
   public static final int INDEX_m5 = 12;
   public static final int INDEX_n = 2;
   public static final int INDEX_n0 = 4;
   public static final int INDEX_n2 = 5;
   public static final int INDEX_n4 = 21;
   public static final int INDEX_n5 = 13;
   public static final int INDEX_o = 3;
   public static final int INDEX_o0 = 5;
   public static final int INDEX_o2 = 6;
   public static final int INDEX_o4 = 22;
   public static final int INDEX_o5 = 14;
   public static final int INDEX_o6 = 6;
   public static final int INDEX_p = 4;
   public static final int INDEX_p0 = 6;
   public static final int INDEX_p4 = 23;
   public static final int INDEX_p6 = 7;
   public static final int INDEX_q = 5;
   public static final int INDEX_q0 = 7;
   public static final int INDEX_r = 6;
   public static final int INDEX_r0 = 8;
   public static final int INDEX_r2 = 9;
   public static final int INDEX_r4 = 25;
   public static final int INDEX_r5 = 17;
   public static final int INDEX_s = 7;
   public static final int INDEX_s0 = 9;
   public static final int INDEX_s3 = 0;
   public static final int INDEX_t0 = 10;
   public static final int INDEX_t3 = 1;
   public static final int INDEX_u0 = 11;
   public static final int INDEX_v = 0;
   public static final int INDEX_v0 = 12;
   public static final int INDEX_v2 = 13;
   public static final int INDEX_v4 = 31;
   public static final int INDEX_v5 = 21;
   public static final int INDEX_v6 = 13;
   public static final int INDEX_w = 1;
   public static final int INDEX_w0 = 13;
   public static final int INDEX_w1 = 0;
   public static final int INDEX_w2 = 14;
   public static final int INDEX_w3 = 0;
   public static final int INDEX_w4 = 32;
   public static final int INDEX_w6 = 14;
   public static final int INDEX_w7 = 0;
   public static final int INDEX_x = 2;
   public static final int INDEX_x0 = 14;
   public static final int INDEX_x1 = 1;
   public static final int INDEX_x2 = 15;
   public static final int INDEX_x3 = 1;
   public static final int INDEX_x6 = 15;
   public static final int INDEX_x7 = 1;
   public static final int INDEX_y0 = 15;
   public static final int INDEX_y2 = 16;
   public static final int INDEX_y3 = 2;
   public static final int INDEX_y4 = 34;
   public static final int INDEX_y5 = 0;
   public static final int INDEX_y6 = 16;
   public static final int INDEX_y7 = 2;
   public static final int INDEX_z0 = 16;
   public static final int INDEX_z2 = 19;
   /**
    * INDEX_z6 (17) ends the lowercase 6-suffixed series, which climbs by one from INDEX_v6 (13)
    * through INDEX_y6 (16).
    */
   public static final int INDEX_z6 = 17;
}
