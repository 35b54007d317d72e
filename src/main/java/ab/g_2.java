package ab;

import pa.k_2;

public interface g_2 {
    /**
     * The shown implementations ignore the argument and return an f_2.
     */
    Object l(k_2 arg);
}
