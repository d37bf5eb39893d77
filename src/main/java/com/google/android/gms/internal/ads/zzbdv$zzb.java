package com.google.android.gms.internal.ads;

import java.util.List;

public final class zzbdv$zzb extends zzhbo<zzbdv$zzb, zzbdv$zzb$zzc> implements zzbdv$zzc {
    public static final int zza = 1;
    private static volatile zzhdm<zzbdv$zzb> zzc;
    private static final zzbdv$zzb zzb = new zzbdv$zzb();
    private zzhca<zzbdv$zzb$zza> zzd = zzhbo.zzbK();

    static {
        zzhbo.zzca(zzbdv$zzb.class, zzb);
    }

    public static void zzx(zzbdv$zzb signals, zzbdv$zzb$zza entry) {
        signals.getClass();
        zzhca<zzbdv$zzb$zza> entries = signals.zzd;
        // Copy the list first when it is no longer mutable.
        if (!entries.zzc()) {
            signals.zzd = zzhbo.zzbL(entries);
        }
        signals.zzd.add(entry);
    }

    @Override
    public final Object zzde(zzhbn method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] objArr = {"", zzbdv$zzb$zza.class};
                    return zzhbo.zzbR(zzb, "", objArr);
                }
            case 3:
                return new zzbdv$zzb();
            case 4:
                return new zzbdv$zzb$zzc();
            case 5:
                return zzb;
            case 6:
                {
                    zzhdm parser = zzc;
                    if (parser == null) {
                        synchronized (zzbdv$zzb.class) {
                            parser = zzc;
                            if (parser == null) {
                                parser = new zzhbj();
                                zzc = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static zzbdv$zzb$zzc zzd() {
        return (zzbdv$zzb$zzc) zzb.zzaZ();
    }

    public static zzbdv$zzb zzf() {
        return zzb;
    }

    public static zzbdv$zzb zzg() {
        return zzb;
    }

    @Override
    public final int zza() {
        return zzd.size();
    }

    @Override
    public final zzbdv$zzb$zza zzb(int i) {
        return zzd.get(i);
    }

    @Override
    public final List zzl() {
        return zzd;
    }
}
