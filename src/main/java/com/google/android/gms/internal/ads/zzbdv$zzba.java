package com.google.android.gms.internal.ads;

public final class zzbdv$zzba extends zzhbo<zzbdv$zzba, zzbdv$zzba$zza> implements zzbdv$zzbb {
    public static final int zza_4 = 1;
    public static final int zzb = 2;
    public static final int zzc = 3;
    public static final int zzd = 4;
    public static final int zze = 5;
    private static volatile zzhdm<zzbdv$zzba> zzg;
    private static final zzbdv$zzba zzf = new zzbdv$zzba();
    private int zzh;
    private zzbdv$zzaw zzj;
    private int zzk;
    private int zzl;
    private int zzm;
    private int zzi = 1000;

    static {
        zzhbo.zzca(zzbdv$zzba.class, zzf);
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
                    Object[] objArr = {"", "", zzbdv$zzq$zza.zza, "", "", "", ""};
                    return zzhbo.zzbR(zzf, "", objArr);
                }
            case 3:
                return new zzbdv$zzba();
            case 4:
                return new zzbdv$zzba$zza();
            case 5:
                return zzf;
            case 6:
                {
                    zzhdm parser = zzbdv$zzba.zzg;
                    if (parser == null) {
                        synchronized (zzbdv$zzba.class) {
                            parser = zzbdv$zzba.zzg;
                            if (parser == null) {
                                parser = new zzhbj();
                                zzbdv$zzba.zzg = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static zzbdv$zzba zzh() {
        return zzf;
    }

    public static zzbdv$zzba zzi() {
        return zzf;
    }

    @Override
    public final int zza() {
        return zzm;
    }

    @Override
    public final int zzb() {
        return zzk;
    }

    @Override
    public final int zzc() {
        return zzl;
    }

    @Override
    public final zzbdv$zzq zzd() {
        zzbdv$zzq format = zzbdv$zzq.zzb(zzi);
        return format == null ? zzbdv$zzq.ENUM_UNKNOWN : format;
    }

    @Override
    public final zzbdv$zzaw zze() {
        zzbdv$zzaw extra = this.zzj;
        return extra == null ? zzbdv$zzaw.zzg() : extra;
    }

    @Override
    public final boolean zzr() {
        return (zzh & 2) != 0;
    }

    @Override
    public final boolean zzs() {
        return (zzh & 1) != 0;
    }

    @Override
    public final boolean zzt() {
        return (zzh & 0x10) != 0;
    }

    @Override
    public final boolean zzu() {
        return (zzh & 4) != 0;
    }

    @Override
    public final boolean zzv() {
        return (zzh & 8) != 0;
    }
}
