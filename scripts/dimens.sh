#!/usr/bin/env bash
# Writes the scaled dimensions under the folder $1: values/ for screens whose smallest width is 300dp or less,
# values-swWdp/ for every W from 330 to 1200 in steps of 30. In each, _Nsdp is N*W/300 dp (N = 1 to 600)
# and _minusNsdp its negative (N = 1 to 60), with two decimals.
set -eu
out=$1
for w in $(seq 300 30 1200); do
  dir=$out/values-sw${w}dp
  if [ "$w" = 300 ]; then dir=$out/values; fi
  mkdir -p "$dir"
  tenths=$((w / 30))
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    for n in $(seq 1 600); do
      v=$((n * tenths))
      printf '    <dimen name="_%dsdp">%d.%d0dp</dimen>\n' "$n" $((v / 10)) $((v % 10))
      if [ "$n" -le 60 ]; then
        printf '    <dimen name="_minus%dsdp">-%d.%d0dp</dimen>\n' "$n" $((v / 10)) $((v % 10))
      fi
    done
    echo '</resources>'
  } >"$dir/dimens.xml"
done
