package com.google.android.gms.internal.ads;

public final class zzbdv$zzb$zza extends zzhbo<zzbdv$zzb$zza, zzbdv$zzb$zza$zza> implements zzbdv$zzb$zzb {
    public static final int zza_4 = 1;
    public static final int zzb_3 = 2;
    public static final int zzc = 3;
    private static volatile zzhdm<zzbdv$zzb$zza> zze_2;
    private static final zzbdv$zzb$zza zzd_3 = new zzbdv$zzb$zza();
    private int zzf;
    private int zzg_2;
    private zzbdv$zzb$zze zzh;
    private zzbdv$zzb$zzg zzi;

    static {
        zzhbo.zzca(zzbdv$zzb$zza.class, zzd_3);
    }

    public static void zzA(zzbdv$zzb$zza entry, zzbdv$zzb$zze options) {
        entry.getClass();
        options.getClass();
        entry.zzh = options;
        entry.zzf |= 2;
    }

    public static void zzD(zzbdv$zzb$zza entry, zzbdv$zzb$zzg settings) {
        entry.getClass();
        entry.zzi = settings;
        entry.zzf |= 4;
    }

    public static void zzy(zzbdv$zzb$zza entry) {
        entry.getClass();
        entry.zzg_2 = 1;
        entry.zzf = 1 | entry.zzf;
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
                    Object[] objArr = {"", "", zzbdv$zzb$zzd$zza.zza, "", ""};
                    return zzhbo.zzbR(zzd_3, "", objArr);
                }
            case 3:
                return new zzbdv$zzb$zza();
            case 4:
                return new zzbdv$zzb$zza$zza();
            case 5:
                return zzd_3;
            case 6:
                {
                    zzhdm parser = zzbdv$zzb$zza.zze_2;
                    if (parser == null) {
                        synchronized (zzbdv$zzb$zza.class) {
                            parser = zzbdv$zzb$zza.zze_2;
                            if (parser == null) {
                                parser = new zzhbj();
                                zzbdv$zzb$zza.zze_2 = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static zzbdv$zzb$zza$zza zza() {
        return (zzbdv$zzb$zza$zza) zzd_3.zzaZ();
    }

    public static zzbdv$zzb$zza zzd() {
        return zzd_3;
    }

    @Override
    public final zzbdv$zzb$zzd zzk() {
        int mode = this.zzg_2;
        zzbdv$zzb$zzd defaultMode = zzbdv$zzb$zzd.UNSPECIFIED;
        zzbdv$zzb$zzd result;
        if (mode != 0) {
            if (mode != 1) {
                result = null;
            } else {
                result = zzbdv$zzb$zzd.IN_MEMORY;
            }
        } else {
            result = defaultMode;
        }
        if (result == null) {
            return defaultMode;
        }
        return result;
    }

    @Override
    public final zzbdv$zzb$zze zzl() {
        zzbdv$zzb$zze options = this.zzh;
        return options == null ? zzbdv$zzb$zze.zzi() : options;
    }

    @Override
    public final zzbdv$zzb$zzg zzm() {
        zzbdv$zzb$zzg settings = this.zzi;
        return settings == null ? zzbdv$zzb$zzg.zzf() : settings;
    }

    @Override
    public final boolean zzn() {
        return (zzf & 1) != 0;
    }

    @Override
    public final boolean zzo() {
        return (zzf & 2) != 0;
    }

    @Override
    public final boolean zzp() {
        return (zzf & 4) != 0;
    }
}
